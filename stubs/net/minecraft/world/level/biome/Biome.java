// Stand-in for Minecraft's Biome: climate, effects, spawns and generation settings as the builder got them.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
        MobSpawnSettings mobSettings, BiomeGenerationSettings generationSettings) implements WorldgenJson {
    @Override
    public JsonElement toJson() {
        var o = WorldgenJson.obj("has_precipitation", hasPrecipitation, "temperature", temperature, "downfall", downfall,
                "effects", specialEffects);
        mobSettings.toJson().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        generationSettings.toJson().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private float temperature;
        private float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSettings;
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder m_264558_(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder m_47609_(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder m_47611_(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder m_47603_(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        public BiomeBuilder m_47605_(MobSpawnSettings mobSettings) {
            this.mobSettings = mobSettings;
            return this;
        }

        public BiomeBuilder m_47601_(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public Biome m_47592_() {
            // Temperature and downfall are not checked and default to 0, whereas Minecraft's
            // builder throws when either is unset; no temperature modifier can be set.
            if (specialEffects == null || mobSettings == null || generationSettings == null) throw new IllegalStateException("Missing parameters to build biome");
            return new Biome(hasPrecipitation, temperature, downfall, specialEffects, mobSettings, generationSettings);
        }
    }
}
