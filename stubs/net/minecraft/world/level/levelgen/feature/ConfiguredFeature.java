// Stand-in for Minecraft's ConfiguredFeature: a feature paired with its configuration.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Holds data only; Minecraft's can also place its feature.
 */
public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) implements WorldgenJson {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", feature, "config", config);
    }
}
