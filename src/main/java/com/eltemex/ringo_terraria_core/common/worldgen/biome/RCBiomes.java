/*
 * Declares the Corruption and Crimson biome keys. In bootstrap it builds both biomes from lookups
 * taken from the context and stores each one under its key. RCOverworldRegion places these same
 * keys in climate space and RCSurfaceRules checks for them, so all three must use the same
 * constants.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.biome;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class RCBiomes 
{
    public static final ResourceKey<Biome> CORRUPTION = register("corruption");
    public static final ResourceKey<Biome> CRIMSON = register("crimson");

    /**
     * Every biome key gets the ringo_terraria_core namespace, so a name only has to be unique
     * within this mod.
     */
    public static ResourceKey<Biome> register(String name) 
    {
        return ResourceKey.m_135785_(Registries.f_256952_,ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }

    public static void bootstrap(BootstapContext<Biome> context) 
    {
        // Both lookups are fetched once and shared by the two biome builders, which resolve placed
        // features and carvers through them.
        HolderGetter<PlacedFeature> placedFeatures = context.m_255420_(Registries.f_256988_);
        HolderGetter<ConfiguredWorldCarver<?>> worldCarvers = context.m_255420_(Registries.f_257003_);

        context.m_255272_(CORRUPTION, CorruptionBiome.createBiome(placedFeatures, worldCarvers));
        context.m_255272_(CRIMSON, CrimsonBiome.createBiome(placedFeatures, worldCarvers));
    }
}
