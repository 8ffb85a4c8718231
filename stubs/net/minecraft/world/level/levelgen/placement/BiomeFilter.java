// Stand-in for Minecraft's BiomeFilter: keep positions whose biome has this feature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record BiomeFilter() implements PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter m_191561_() {
        return INSTANCE;
    }

    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:biome");
    }
}
