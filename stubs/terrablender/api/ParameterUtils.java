// Stand-in for TerraBlender's ParameterUtils: named climate ranges (the vanilla overworld layout) and a point-list builder.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.Climate.Parameter;

/**
 * Each enum holds only a few of the constants TerraBlender defines for these climate ranges.
 */
public class ParameterUtils {
    private static final Parameter FULL = Parameter.span(-1.0F, 1.0F);

    public enum Temperature {
        FULL_RANGE(FULL);

        private final Parameter parameter;

        Temperature(Parameter parameter) {
            this.parameter = parameter;
        }

        public Parameter parameter() {
            return parameter;
        }
    }

    public enum Humidity {
        FULL_RANGE(FULL);

        private final Parameter parameter;

        Humidity(Parameter parameter) {
            this.parameter = parameter;
        }

        public Parameter parameter() {
            return parameter;
        }
    }

    public enum Continentalness {
        INLAND(Parameter.span(-0.11F, 0.55F));

        private final Parameter parameter;

        Continentalness(Parameter parameter) {
            this.parameter = parameter;
        }

        public Parameter parameter() {
            return parameter;
        }
    }

    public enum Erosion {
        EROSION_3(Parameter.span(-0.2225F, 0.05F)),
        EROSION_4(Parameter.span(0.05F, 0.45F)),
        EROSION_5(Parameter.span(0.45F, 0.55F));

        private final Parameter parameter;

        Erosion(Parameter parameter) {
            this.parameter = parameter;
        }

        public Parameter parameter() {
            return parameter;
        }
    }

    public enum Depth {
        SURFACE(Parameter.point(0.0F));

        private final Parameter parameter;

        Depth(Parameter parameter) {
            this.parameter = parameter;
        }

        public Parameter parameter() {
            return parameter;
        }
    }

    public enum Weirdness {
        MID_SLICE_NORMAL_ASCENDING(Parameter.span(-1.0F, -0.93333334F)),
        MID_SLICE_NORMAL_DESCENDING(Parameter.span(-0.4F, -0.26666668F)),
        MID_SLICE_VARIANT_ASCENDING(Parameter.span(0.26666668F, 0.4F)),
        MID_SLICE_VARIANT_DESCENDING(Parameter.span(0.93333334F, 1.0F));

        private final Parameter parameter;

        Weirdness(Parameter parameter) {
            this.parameter = parameter;
        }

        public Parameter parameter() {
            return parameter;
        }
    }

    /** Builds one point for every combination of the chosen ranges; a parameter left unset spans -1..1. */
    public static class ParameterPointListBuilder {
        private List<Parameter> temperatures = List.of(FULL);
        private List<Parameter> humidities = List.of(FULL);
        private List<Parameter> continentalnesses = List.of(FULL);
        private List<Parameter> erosions = List.of(FULL);
        private List<Parameter> depths = List.of(FULL);
        private List<Parameter> weirdnesses = List.of(FULL);

        public ParameterPointListBuilder temperature(Temperature... values) {
            temperatures = List.of(values).stream().map(Temperature::parameter).toList();
            return this;
        }

        public ParameterPointListBuilder humidity(Humidity... values) {
            humidities = List.of(values).stream().map(Humidity::parameter).toList();
            return this;
        }

        public ParameterPointListBuilder continentalness(Continentalness... values) {
            continentalnesses = List.of(values).stream().map(Continentalness::parameter).toList();
            return this;
        }

        public ParameterPointListBuilder erosion(Erosion... values) {
            erosions = List.of(values).stream().map(Erosion::parameter).toList();
            return this;
        }

        public ParameterPointListBuilder depth(Depth... values) {
            depths = List.of(values).stream().map(Depth::parameter).toList();
            return this;
        }

        public ParameterPointListBuilder weirdness(Weirdness... values) {
            weirdnesses = List.of(values).stream().map(Weirdness::parameter).toList();
            return this;
        }

        public List<Climate.ParameterPoint> build() {
            List<Climate.ParameterPoint> points = new ArrayList<>();
            for (Parameter t : temperatures) for (Parameter h : humidities) for (Parameter c : continentalnesses)
                for (Parameter e : erosions) for (Parameter d : depths) for (Parameter w : weirdnesses)
                    points.add(new Climate.ParameterPoint(t, h, c, e, d, w, 0L));
            return points;
        }
    }
}
