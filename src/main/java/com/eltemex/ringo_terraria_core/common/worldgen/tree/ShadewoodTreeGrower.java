/*
 * Tells a sapling which tree to grow: m_213888_ ignores both the random source and the flowers
 * flag and always returns RCTreeFeatures.SHADEWOOD_TREE, so every grown tree uses that one
 * configured feature.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.tree;

import com.eltemex.ringo_terraria_core.common.worldgen.RCTreeFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class ShadewoodTreeGrower extends AbstractTreeGrower {
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) { return RCTreeFeatures.SHADEWOOD_TREE; }
}
