/*
 * Defines the ebonwood and shadewood tree shapes as configured features for data generation. Each
 * one pairs the same Feature.f_65760_ with a TreeConfiguration built from log and leaf blocks from
 * RCBlocks, a straight trunk placer, a foliage placer and a two-layer feature size.
 * RCPlacedFeatures reads these entries back through EBONWOOD_TREE and SHADEWOOD_TREE, so the keys
 * here and the lookups there must match.
 */
package com.eltemex.ringo_terraria_core.common.worldgen;

import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.PineFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.SpruceFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class RCTreeFeatures 
{
    public static final ResourceKey<ConfiguredFeature<?, ?>> EBONWOOD_TREE = registerKey("ebonwood_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SHADEWOOD_TREE = registerKey("shadewood_tree");

    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) 
    {
        return ResourceKey.m_135785_(Registries.f_256911_,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }

    /**
     * Block states are taken from RCBlocks when bootstrap runs, so those block entries must
     * already be resolvable at that point.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) 
    {
        context.m_255272_(EBONWOOD_TREE, new ConfiguredFeature<>(Feature.f_65760_,
        new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(RCBlocks.EBONWOOD.woodBlocks().log().get()),
                new StraightTrunkPlacer(7, 2, 2),
                BlockStateProvider.m_191382_(RCBlocks.EBONWOOD.leavesBlocks().leaves().get()),
                new SpruceFoliagePlacer(
                        UniformInt.m_146622_(2, 3),
                        UniformInt.m_146622_(0, 2),
                        UniformInt.m_146622_(1, 2)
                ),
                new TwoLayersFeatureSize(2, 0, 2)
        ).m_68244_().m_68251_()
));
        
        context.m_255272_(SHADEWOOD_TREE, new ConfiguredFeature<>(Feature.f_65760_,
        new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(RCBlocks.SHADEWOOD.woodBlocks().log().get()),
                new StraightTrunkPlacer(6, 2, 2),
                BlockStateProvider.m_191382_(RCBlocks.SHADEWOOD.leavesBlocks().leaves().get()),
                new PineFoliagePlacer(
                        ConstantInt.m_146483_(1),
                        ConstantInt.m_146483_(1),
                        UniformInt.m_146622_(3, 4)
                ),
                new TwoLayersFeatureSize(2, 0, 2)
        ).m_68244_().m_68251_()
));
    }
}
