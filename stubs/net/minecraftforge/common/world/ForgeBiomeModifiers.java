// Stand-in for Forge's ForgeBiomeModifiers: the add-features biome modifier.
package net.minecraftforge.common.world;

import com.google.gson.JsonElement;

import net.minecraft.core.HolderSet;
import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ForgeBiomeModifiers {
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step)
            implements BiomeModifier {
        @Override
        public JsonElement toJson() {
            // This stub only writes JSON; Forge's record also adds the features to the matching
            // biomes.
            return WorldgenJson.obj("type", "forge:add_features", "biomes", biomes, "features", features, "step", step);
        }
    }
}
