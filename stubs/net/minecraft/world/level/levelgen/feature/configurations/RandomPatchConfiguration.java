// Stand-in for Minecraft's RandomPatchConfiguration: tries and spread around a placed feature.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonElement;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * No range checks here. Minecraft requires positive tries and non-negative spreads.
 */
public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("tries", tries, "xz_spread", xzSpread, "y_spread", ySpread, "feature", feature);
    }
}
