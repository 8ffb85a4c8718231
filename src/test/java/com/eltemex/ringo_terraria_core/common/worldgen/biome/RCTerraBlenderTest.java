/*
 * Checks the mod's TerraBlender hooks after the host starts: the overworld region's name, type and
 * weight, the climate points it adds for the two evil biomes, and the surface rule tree it handed
 * to the rule manager. The rule tree is read by a small evaluator: surface walks sequences and
 * tests down to a block rule, and holds decides each condition for a given biome, y, depth below
 * the floor and water flag, with the surface depth fixed at 3. The evaluator answers which block
 * the rules choose at a spot, not how the game's own noise would vary it.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.biome;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import terrablender.api.ParameterUtils.Erosion;
import terrablender.api.ParameterUtils.Weirdness;
import terrablender.api.ParameterUtils.Continentalness;
import terrablender.api.ParameterUtils.Depth;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

class RCTerraBlenderTest {

    @BeforeAll
    static void start() {
        // The region and surface rules come from the host's start, done once for every test in the
        // class.
        TestHost.start();
    }

    @Test
    void regionPlacesBothBiomesInlandByErosionAndWeirdness() {
        // The region is found by type among all registered ones, so other regions in the list
        // don't matter.
        var region = Regions.get().stream().filter(r -> r instanceof RCOverworldRegion).findFirst().orElseThrow();
        assertEquals(RingoTerrariaCore.id("overworld"), region.getName());
        assertEquals(RegionType.OVERWORLD, region.getType());
        assertEquals(5, region.getWeight());

        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points = new ArrayList<>();
        // addBiomes is called with a null registry, so it must add its points without using it.
        region.addBiomes(null, points::add);
        // 8 points: each biome owns 4, two erosion slices times two weirdness slices.
        assertEquals(8, points.size());
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> pair : points) {
            assertEquals(Continentalness.INLAND.parameter(), pair.getFirst().continentalness());
            assertEquals(Depth.SURFACE.parameter(), pair.getFirst().depth());
        }
        // Corruption takes erosion 3 and 4 with the normal mid slices and Crimson erosion 4 and 5
        // with the variant ones; they share erosion 4 but not weirdness, so no point is claimed by
        // both.
        assertPoints(points, RCBiomes.CORRUPTION, Set.of(Erosion.EROSION_3.parameter(), Erosion.EROSION_4.parameter()),
                Set.of(Weirdness.MID_SLICE_NORMAL_ASCENDING.parameter(), Weirdness.MID_SLICE_NORMAL_DESCENDING.parameter()));
        assertPoints(points, RCBiomes.CRIMSON, Set.of(Erosion.EROSION_4.parameter(), Erosion.EROSION_5.parameter()),
                Set.of(Weirdness.MID_SLICE_VARIANT_ASCENDING.parameter(), Weirdness.MID_SLICE_VARIANT_DESCENDING.parameter()));
    }

    private static void assertPoints(List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points, ResourceKey<Biome> biome,
            Set<Climate.Parameter> erosions, Set<Climate.Parameter> weirdnesses) {
        // Points are matched by key identity, which holds because the region passes the same
        // RCBiomes constants.
        List<Climate.ParameterPoint> own = points.stream().filter(p -> p.getSecond() == biome).map(Pair::getFirst).toList();
        assertEquals(4, own.size(), biome.toString());
        // Sets are compared, so only which values appear counts, not how often.
        assertEquals(erosions, own.stream().map(Climate.ParameterPoint::erosion).collect(Collectors.toSet()));
        assertEquals(weirdnesses, own.stream().map(Climate.ParameterPoint::weirdness).collect(Collectors.toSet()));
    }

    /** Reads the rule tree that reached TerraBlender at a few spots: y, depth under the floor (0 = the floor), water. */
    @Test
    void surfaceRulesLayerEachEvilBiome() {
        // The rules are read back under the mod id from the overworld category, as they reached
        // the manager.
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get(RingoTerrariaCore.MOD_ID);
        ResourceKey<Biome> corruption = RCBiomes.CORRUPTION, crimson = RCBiomes.CRIMSON;
        assertBlock(RCBlocks.CORRUPT_GRASS.get(), rules, corruption, 70, 0, false);
        // At depth 2 the rules fall through past the grass to the vanilla block under it.
        assertBlock(Blocks.f_50493_, rules, corruption, 70, 2, false);
        // Under water the floor at y 40 takes Ebonsand, as does dry ground at y 60, while dry
        // ground at y 70 takes grass.
        assertBlock(RCBlocks.EBONSAND.get(), rules, corruption, 40, 0, true);
        assertBlock(RCBlocks.EBONSAND.get(), rules, corruption, 60, 0, false);
        assertBlock(RCBlocks.EBONSANDSTONE.get(), rules, corruption, 54, 6, false);
        assertBlock(RCBlocks.EBONSTONE.get(), rules, corruption, 30, 10, false);
        // Ebonstone still comes at y -4 but nothing at y -30, so the corruption stone layer stops
        // at a y threshold between the two.
        assertBlock(RCBlocks.EBONSTONE.get(), rules, corruption, -4, 10, false);
        assertNull(surface(rules, corruption, -30, 10, false));
        assertBlock(RCBlocks.CRIMSON_GRASS.get(), rules, crimson, 70, 0, false);
        assertBlock(RCBlocks.CRIMSAND.get(), rules, crimson, 60, 0, false);
        assertBlock(RCBlocks.CRIMSANDSTONE.get(), rules, crimson, 54, 6, false);
        assertBlock(RCBlocks.CRIMSTONE.get(), rules, crimson, -4, 10, false);
        // A vanilla biome gets null at the spot where corruption gets grass, so the mod's rules
        // leave other biomes to the game.
        assertNull(surface(rules, Biomes.f_48202_, 70, 0, false));
    }

    private static void assertBlock(Block expected, SurfaceRules.RuleSource rules, ResourceKey<Biome> biome, int y, int depth, boolean underWater) {
        BlockState state = surface(rules, biome, y, depth, underWater);
        // A null state becomes a null block, so assertSame also covers "no rule applied" when the
        // expected block is null.
        assertSame(expected, state == null ? null : state.m_60734_(), biome + " y=" + y + " depth=" + depth);
    }

    private static BlockState surface(SurfaceRules.RuleSource rule, ResourceKey<Biome> biome, int y, int depth, boolean underWater) {
        // A sequence yields the first member that gives a block; if none does it returns null, so
        // an outer sequence moves on.
        if (rule instanceof SurfaceRules.SequenceRuleSource sequence) {
            for (SurfaceRules.RuleSource each : sequence.sequence()) {
                BlockState state = surface(each, biome, y, depth, underWater);
                if (state != null) return state;
            }
            return null;
        }
        if (rule instanceof SurfaceRules.TestRuleSource test) {
            // A test rule runs its child only when its condition holds.
            return holds(test.ifTrue(), biome, y, depth, underWater) ? surface(test.thenRun(), biome, y, depth, underWater) : null;
        }
        // Any other rule source is taken to be a block rule; a different kind throws on the cast.
        return ((SurfaceRules.BlockRuleSource) rule).resultState();
    }

    private static boolean holds(SurfaceRules.ConditionSource condition, ResourceKey<Biome> biome, int y, int depth, boolean underWater) {
        // Conditions are decided from the spot's values alone: a biome condition by membership of
        // the key, a water condition as true only out of water.
        if (condition instanceof SurfaceRules.NotConditionSource not) return !holds(not.target(), biome, y, depth, underWater);
        if (condition instanceof SurfaceRules.BiomeConditionSource biomes) return biomes.biomes().contains(biome);
        if (condition instanceof SurfaceRules.WaterConditionSource) return !underWater;
        // y, plus the depth when the condition adds stone depth, must reach the anchor. Example: y
        // 54 at depth 6 counts as 60.
        if (condition instanceof SurfaceRules.YConditionSource above) return y + (above.addStoneDepth() ? depth : 0) >= above.anchor().value();
        // Any condition left is taken to be a stone depth check; other kinds throw here.
        SurfaceRules.StoneDepthCheck check = (SurfaceRules.StoneDepthCheck) condition;
        // The depth must not exceed the secondary range, plus 3 when surface depth is added.
        // Example: with range 0 and surface depth, depths 0 to 3 pass and depth 10 fails.
        return depth <= (check.addSurfaceDepth() ? 3 : 0) + check.secondaryDepthRange();
    }
}
