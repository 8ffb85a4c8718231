// Stand-in for Minecraft's VegetationPlacements: the placement list of a tree feature.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class VegetationPlacements {
    /** count, spread in the chunk, not under water, on the surface, in the biome, where the sapling would survive. */
    public static List<PlacementModifier> m_195481_(PlacementModifier count, Block sapling) {
        return List.of(count, InSquarePlacement.m_191715_(), new SurfaceWaterDepthFilter(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR,
                BiomeFilter.m_191561_(), new BlockPredicateFilter(new BlockPredicate.WouldSurvive(sapling.m_49966_())));
    }
}
