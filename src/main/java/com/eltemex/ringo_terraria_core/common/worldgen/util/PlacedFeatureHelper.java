/*
 * Registers placed features, each a configured feature holder plus an ordered list of placement
 * modifiers, into a datagen bootstrap context. It has an instance form bound to a mod id and a
 * static form that takes the mod id and name directly, like the other worldgen helpers. The nested
 * OrePlacement class builds modifier lists for ores in a fixed order: a count or rarity step, a
 * spread inside the chunk, a height range and then a biome check.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.util;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class PlacedFeatureHelper {

    /**
     * Namespace for the keys that registerKey produces.
     */
    private final String modId;

    public PlacedFeatureHelper(String modId) {
        this.modId = modId;
    }

    public ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(
                Registries.f_256988_,
                ResourceLocation.fromNamespaceAndPath(modId, name)
        );
    }

    public void register(
            BootstapContext<PlacedFeature> context,
            ResourceKey<PlacedFeature> key,
            Holder<ConfiguredFeature<?, ?>> configuration,
            List<PlacementModifier> modifiers
    ) {
        // List.copyOf snapshots the modifiers into an unmodifiable list, so later changes to the
        // caller's list cannot alter the registered feature. A null element throws here instead of
        // failing later.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }

    /**
     * Static form that builds the key inline from modId and name, then registers in the same way
     * as the instance method.
     */
    public static void register(
            BootstapContext<PlacedFeature> context,
            String modId,
            String name,
            Holder<ConfiguredFeature<?, ?>> configuration,
            List<PlacementModifier> modifiers
    ) {
        ResourceKey<PlacedFeature> key = ResourceKey.m_135785_(
                Registries.f_256988_,
                ResourceLocation.fromNamespaceAndPath(modId, name)
        );
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }


    public static class OrePlacement {

        /**
         * Modifiers run in list order. The first step decides how many attempts are made, each
         * attempt is then spread within the chunk and given a height from heightRange, and the
         * biome filter drops positions in biomes that don't carry this feature.
         */
        public static List<PlacementModifier> orePlacement(PlacementModifier countModifier, PlacementModifier heightRange) {
            return List.of(countModifier, InSquarePlacement.m_191715_(), heightRange, BiomeFilter.m_191561_());
        }

        /**
         * The CountPlacement makes count attempts per chunk, so a count of 8 gives eight ore
         * attempts in every chunk.
         */
        public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
            return orePlacement(CountPlacement.m_191628_(count), heightRange);
        }

        /**
         * The RarityFilter gates the whole chunk, so a chance of 4 places ore on about one chunk
         * in four.
         */
        public static List<PlacementModifier> rareOrePlacement(int chance, PlacementModifier heightRange) {
            return orePlacement(RarityFilter.m_191900_(chance), heightRange);
        }
    }
}
