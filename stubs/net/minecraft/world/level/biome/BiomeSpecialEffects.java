// Stand-in for Minecraft's BiomeSpecialEffects: the biome's colours (0xRRGGBB) and mood sound.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record BiomeSpecialEffects(int fogColor, int waterColor, int waterFogColor, int skyColor, Integer foliageColor,
        Integer grassColor, AmbientMoodSettings moodSound) implements WorldgenJson {
    @Override
    public JsonElement toJson() {
        var o = WorldgenJson.obj("fog_color", fogColor, "water_color", waterColor, "water_fog_color", waterFogColor, "sky_color", skyColor);
        if (foliageColor != null) o.addProperty("foliage_color", foliageColor);
        if (grassColor != null) o.addProperty("grass_color", grassColor);
        if (moodSound != null) o.add("mood_sound", moodSound.toJson());
        return o;
    }

    public static class Builder {
        private int fogColor = -1;
        private int waterColor = -1;
        private int waterFogColor = -1;
        private int skyColor = -1;
        private Integer foliageColor;
        private Integer grassColor;
        private AmbientMoodSettings moodSound;

        public Builder m_48019_(int fogColor) {
            this.fogColor = fogColor;
            return this;
        }

        public Builder m_48034_(int waterColor) {
            this.waterColor = waterColor;
            return this;
        }

        public Builder m_48037_(int waterFogColor) {
            this.waterFogColor = waterFogColor;
            return this;
        }

        public Builder m_48040_(int skyColor) {
            this.skyColor = skyColor;
            return this;
        }

        public Builder m_48043_(int foliageColor) {
            this.foliageColor = foliageColor;
            return this;
        }

        public Builder m_48045_(int grassColor) {
            this.grassColor = grassColor;
            return this;
        }

        public Builder m_48027_(AmbientMoodSettings moodSound) {
            this.moodSound = moodSound;
            return this;
        }

        public BiomeSpecialEffects m_48018_() {
            // A colour set to -1 counts as missing in this stub, unlike Minecraft, whose builder
            // keeps each colour optional and throws only when one was never set.
            if (fogColor == -1 || waterColor == -1 || waterFogColor == -1 || skyColor == -1) throw new IllegalStateException("Missing colour in biome effects");
            return new BiomeSpecialEffects(fogColor, waterColor, waterFogColor, skyColor, foliageColor, grassColor, moodSound);
        }
    }
}
