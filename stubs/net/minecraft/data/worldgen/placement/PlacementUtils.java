// Stand-in for Minecraft's PlacementUtils: shared placement steps and inline placed features.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    /** Onto the top solid surface (the ocean-floor heightmap during generation). */
    public static final PlacementModifier f_195353_ = new HeightmapPlacement("OCEAN_FLOOR_WG");
    /** Anywhere from the bottom to the top of the world. */
    public static final PlacementModifier f_195356_ = HeightRangePlacement.m_191680_(
            new VerticalAnchor("above_bottom", 0), new VerticalAnchor("below_top", 0));
    public static final PlacementModifier HEIGHTMAP_OCEAN_FLOOR = new HeightmapPlacement("OCEAN_FLOOR");

    /** count, plus extra more with the given chance. */
    public static PlacementModifier m_195364_(int count, float chance, int extra) {
        // The game's version rejects a chance whose inverse is not a whole number, since it must
        // become a list weight; this stub takes any chance.
        return new CountPlacement(count, chance, extra);
    }

    public static <FC extends FeatureConfiguration> Holder<PlacedFeature> m_206495_(Feature<FC> feature, FC config) {
        return inline(feature, config, List.of());
    }

    public static <FC extends FeatureConfiguration> Holder<PlacedFeature> m_206498_(Feature<FC> feature, FC config, BlockPredicate predicate) {
        return inline(feature, config, List.of(new BlockPredicateFilter(predicate)));
    }

    private static <FC extends FeatureConfiguration> Holder<PlacedFeature> inline(Feature<FC> feature, FC config, List<PlacementModifier> placement) {
        return new Holder.Direct<>(new PlacedFeature(new Holder.Direct<>(new ConfiguredFeature<>(feature, config)), placement));
    }
}
