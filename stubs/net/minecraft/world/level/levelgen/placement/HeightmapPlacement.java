// Stand-in for Minecraft's HeightmapPlacement: move the position onto the named heightmap.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record HeightmapPlacement(String heightmap) implements PlacementModifier {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:heightmap", "heightmap", heightmap);
    }
}
