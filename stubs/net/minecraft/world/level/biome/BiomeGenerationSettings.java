// Stand-in for Minecraft's BiomeGenerationSettings: carvers per carving step and placed features per decoration step.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record BiomeGenerationSettings(Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers,
        Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features) implements WorldgenJson {
    /** The "carvers" and "features" fields of a biome; features as one list per decoration step, in step order. */
    @Override
    public JsonObject toJson() {
        List<List<Holder<PlacedFeature>>> steps = new ArrayList<>();
        // Writes a list for every decoration step, empty ones included, whereas Minecraft's
        // builder pads the list only up to the last step that has a feature.
        for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) steps.add(features.getOrDefault(step, List.of()));
        return WorldgenJson.obj("carvers", WorldgenJson.obj("air", carvers.getOrDefault(GenerationStep.Carving.AIR, List.of()),
                "liquid", carvers.getOrDefault(GenerationStep.Carving.LIQUID, List.of())), "features", steps);
    }

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final HolderGetter<ConfiguredWorldCarver<?>> worldCarvers;
        private final Map<GenerationStep.Carving, List<Holder<ConfiguredWorldCarver<?>>>> carvers = new EnumMap<>(GenerationStep.Carving.class);
        private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
            this.worldCarvers = worldCarvers;
        }

        public Builder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        /** Adds vanilla placed features by their minecraft: ids. */
        public void addFeature(GenerationStep.Decoration step, String... ids) {
            for (String id : ids) m_255419_(step, placedFeatures.m_255043_(ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("minecraft", id))));
        }

        /** Adds vanilla carvers by their minecraft: ids. */
        public void addCarver(GenerationStep.Carving step, String... ids) {
            for (String id : ids) carvers.computeIfAbsent(step, s -> new ArrayList<>())
                    .add(worldCarvers.m_255043_(ResourceKey.m_135785_(Registries.f_257003_, new ResourceLocation("minecraft", id))));
        }

        public BiomeGenerationSettings m_255380_() {
            // Hands over the builder's own maps, so later additions reach the built settings,
            // whereas Minecraft builds immutable copies.
            return new BiomeGenerationSettings(carvers, features);
        }
    }
}
