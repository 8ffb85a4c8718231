// Stand-in for Minecraft's TwoLayersFeatureSize: lower and upper free-space sizes around a limit height.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) implements FeatureSize {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:two_layers_feature_size", "limit", limit, "lower_size", lowerSize, "upper_size", upperSize);
    }
}
