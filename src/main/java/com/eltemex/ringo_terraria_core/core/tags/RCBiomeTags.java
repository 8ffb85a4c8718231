/*
 * Declares ten biome tag keys in the ringo_terraria_core namespace, each built once at class load
 * by the private tag helper; which biomes belong to each comes from data files at those tag paths.
 */
package com.eltemex.ringo_terraria_core.core.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class RCBiomeTags {
    public static final TagKey<Biome> IS_DAYBLOOM = tag("is_daybloom");
    public static final TagKey<Biome> IS_BLINKROOT = tag("is_blinkroot");
    public static final TagKey<Biome> IS_MOONGLOW_SURFACE = tag("is_moonglow_surface");
    public static final TagKey<Biome> IS_MOONGLOW_CAVE = tag("is_moonglow_cave");
    public static final TagKey<Biome> IS_FIREBLOSSOM = tag("is_fireblossom");
    public static final TagKey<Biome> IS_WATERLEAF = tag("is_waterleaf");
    public static final TagKey<Biome> IS_SHIVERTHORN = tag("is_shiverthorn");
    public static final TagKey<Biome> IS_MUSHROOM = tag("is_mushroom");
    public static final TagKey<Biome> IS_GLOWING_MUSHROOM = tag("is_glowing_mushroom");
    public static final TagKey<Biome> IS_EVIL = tag("is_evil");

    /**
     * Pairs the fixed ringo_terraria_core namespace with the given path, so IS_EVIL becomes the
     * TagKey<Biome> ringo_terraria_core:is_evil.
     */
    private static TagKey<Biome> tag(String name) {
        return TagKey.m_203882_(Registries.f_256952_,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }
}
