/*
 * Turns the two tree configured features from RCTreeFeatures into placed features for data
 * generation. registerKey makes PlacedFeature keys under the ringo_terraria_core namespace.
 * bootstrap looks up each configured feature by its RCTreeFeatures key, wraps it with placement
 * modifiers, and hands it to the context under its own key. The biome classes look these keys up
 * when they add trees, so this bootstrap's output has to be present in the same generation run as
 * theirs.
 */
package com.eltemex.ringo_terraria_core.common.worldgen;

import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class RCPlacedFeatures 
{
    public static final ResourceKey<PlacedFeature> EBONWOOD_TREES = registerKey("ebonwood_trees");
    public static final ResourceKey<PlacedFeature> SHADEWOOD_TREES = registerKey("shadewood_trees");

    /**
     * The key is typed to PlacedFeature, so it cannot be mixed up with the ConfiguredFeature key
     * that RCTreeFeatures builds from a similar name.
     */
    public static ResourceKey<PlacedFeature> registerKey(String name) 
    {
        return ResourceKey.m_135785_(Registries.f_256988_,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }

    public static void bootstrap(BootstapContext<PlacedFeature> context) 
    {
        // The configured features are reached only through this lookup and the RCTreeFeatures
        // keys, so renaming one of those keys breaks the lookups below.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.m_255420_(Registries.f_256911_);

        Holder<ConfiguredFeature<?, ?>> ebonwoodTree =
                configuredFeatures.m_255043_(RCTreeFeatures.EBONWOOD_TREE);
        
        Holder<ConfiguredFeature<?, ?>> shadewoodTree =
                configuredFeatures.m_255043_(RCTreeFeatures.SHADEWOOD_TREE);

        // The two placements differ only in the first placement argument (6 for ebonwood, 5 for
        // shadewood) and in which sapling block is passed.
        context.m_255272_(EBONWOOD_TREES, new PlacedFeature(ebonwoodTree,
                VegetationPlacements.m_195481_(
                        PlacementUtils.m_195364_(6, 0.1f, 1),
                        RCBlocks.EBONWOOD.leavesBlocks().sapling().get()
                )));
        
        context.m_255272_(SHADEWOOD_TREES, new PlacedFeature(shadewoodTree,
                VegetationPlacements.m_195481_(
                        PlacementUtils.m_195364_(5, 0.1f, 1),
                        RCBlocks.SHADEWOOD.leavesBlocks().sapling().get()
                )));
    }
}
