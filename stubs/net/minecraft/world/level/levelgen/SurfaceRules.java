// Stand-in for Minecraft's SurfaceRules: the surface rule tree held as data (one record per rule and condition).
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Locale;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

/**
 * These rules and conditions are data that can only be written out through toJson. Minecraft's
 * also evaluate against a generating chunk to pick blocks, which none of these records can do.
 */
public class SurfaceRules {
    public static final ConditionSource f_189375_ = new StoneDepthCheck(0, false, 0, "floor");
    public static final ConditionSource f_189376_ = new StoneDepthCheck(0, true, 0, "floor");

    public static RuleSource m_198272_(RuleSource... rules) {
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource m_189394_(ConditionSource ifTrue, RuleSource thenRun) {
        return new TestRuleSource(ifTrue, thenRun);
    }

    public static ConditionSource m_189392_(ConditionSource target) {
        return new NotConditionSource(target);
    }

    public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier) {
        return new WaterConditionSource(offset, surfaceDepthMultiplier, false);
    }

    public static ConditionSource m_189400_(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, false);
    }

    public static ConditionSource m_189422_(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, true);
    }

    public static ConditionSource m_202176_(int offset, boolean addSurfaceDepth, int secondaryDepthRange, CaveSurface surface) {
        return new StoneDepthCheck(offset, addSurfaceDepth, secondaryDepthRange, surface.name().toLowerCase(Locale.ROOT));
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return new BiomeConditionSource(List.of(biomes));
    }

    public static RuleSource m_189390_(BlockState state) {
        return new BlockRuleSource(state);
    }

    public interface RuleSource extends WorldgenJson {
    }

    public interface ConditionSource extends WorldgenJson {
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:sequence", "sequence", sequence);
        }
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:condition", "if_true", ifTrue, "then_run", thenRun);
        }
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:block", "result_state", resultState);
        }
    }

    public record NotConditionSource(ConditionSource target) implements ConditionSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:not", "invert", target);
        }
    }

    public record WaterConditionSource(int offset, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:water", "offset", offset,
                    "surface_depth_multiplier", surfaceDepthMultiplier, "add_stone_depth", addStoneDepth);
        }
    }

    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:y_above", "anchor", anchor,
                    "surface_depth_multiplier", surfaceDepthMultiplier, "add_stone_depth", addStoneDepth);
        }
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:biome", "biome_is", biomes);
        }
    }

    /** surfaceType is "floor" or "ceiling". */
    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, int secondaryDepthRange, String surfaceType) implements ConditionSource {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:stone_depth", "offset", offset, "add_surface_depth", addSurfaceDepth,
                    "secondary_depth_range", secondaryDepthRange, "surface_type", surfaceType);
        }
    }
}
