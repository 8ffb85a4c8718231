// Stand-in for Minecraft's Climate: climate parameter ranges and the six-parameter points that place biomes.
package net.minecraft.world.level.biome;

public class Climate {
    public record Parameter(float min, float max) {
        public static Parameter span(float min, float max) {
            return new Parameter(min, max);
        }

        public static Parameter point(float value) {
            return new Parameter(value, value);
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
            Parameter depth, Parameter weirdness, long offset) {
    }
}
