// Stand-in for Minecraft's SurfaceWaterDepthFilter: keep positions under at most this much water.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record SurfaceWaterDepthFilter(int maxWaterDepth) implements PlacementModifier {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:surface_water_depth_filter", "max_water_depth", maxWaterDepth);
    }
}
