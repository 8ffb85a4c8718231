// Stand-in for Minecraft's Biomes: keys of the vanilla biomes the mod names, with their vanilla ids.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these 32 of Minecraft's biome keys exist in this stub; any other vanilla biome has no field
 * here.
 */
public final class Biomes {
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    public static final ResourceKey<Biome> f_48176_ = key("sunflower_plains");
    public static final ResourceKey<Biome> f_48149_ = key("birch_forest");
    public static final ResourceKey<Biome> f_48205_ = key("forest");
    public static final ResourceKey<Biome> f_48151_ = key("dark_forest");
    public static final ResourceKey<Biome> f_186762_ = key("old_growth_birch_forest");
    public static final ResourceKey<Biome> f_48179_ = key("flower_forest");
    public static final ResourceKey<Biome> f_271432_ = key("cherry_grove");
    public static final ResourceKey<Biome> f_186754_ = key("meadow");
    public static final ResourceKey<Biome> f_186767_ = key("windswept_forest");
    public static final ResourceKey<Biome> f_186765_ = key("windswept_hills");
    public static final ResourceKey<Biome> f_186766_ = key("windswept_gravelly_hills");
    public static final ResourceKey<Biome> f_151785_ = key("lush_caves");
    public static final ResourceKey<Biome> f_151784_ = key("dripstone_caves");
    public static final ResourceKey<Biome> f_220594_ = key("deep_dark");
    public static final ResourceKey<Biome> f_48222_ = key("jungle");
    public static final ResourceKey<Biome> f_186769_ = key("sparse_jungle");
    public static final ResourceKey<Biome> f_48197_ = key("bamboo_jungle");
    public static final ResourceKey<Biome> f_220595_ = key("mangrove_swamp");
    public static final ResourceKey<Biome> f_186761_ = key("snowy_plains");
    public static final ResourceKey<Biome> f_48182_ = key("ice_spikes");
    public static final ResourceKey<Biome> f_48152_ = key("snowy_taiga");
    public static final ResourceKey<Biome> f_48148_ = key("snowy_beach");
    public static final ResourceKey<Biome> f_48211_ = key("frozen_ocean");
    public static final ResourceKey<Biome> f_48212_ = key("frozen_river");
    public static final ResourceKey<Biome> f_186757_ = key("frozen_peaks");
    public static final ResourceKey<Biome> f_186758_ = key("jagged_peaks");
    public static final ResourceKey<Biome> f_186755_ = key("grove");
    public static final ResourceKey<Biome> f_48172_ = key("deep_frozen_ocean");
    public static final ResourceKey<Biome> f_48203_ = key("desert");
    public static final ResourceKey<Biome> f_48217_ = key("beach");
    public static final ResourceKey<Biome> f_48215_ = key("mushroom_fields");

    private Biomes() {
    }

    private static ResourceKey<Biome> key(String path) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", path));
    }
}
