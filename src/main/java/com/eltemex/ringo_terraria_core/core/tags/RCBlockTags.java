package com.eltemex.ringo_terraria_core.core.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Block tag keys in the ringo_terraria_core namespace. Each name must match a block tag file with
 * the same path in that namespace's data, or the tag stays empty.
 */
public class RCBlockTags {
    public static final TagKey<Block> CORRUPTION_BLOCKS = tag("corruption_blocks");
    public static final TagKey<Block> CRIMSON_BLOCKS = tag("crimson_blocks");
    /**
     * Holds the two tags above, so it covers every corruption and crimson block.
     */
    public static final TagKey<Block> EVIL_BLOCKS = tag("evil_blocks");
    public static final TagKey<Block> PLANTS = tag("plants");

    private static TagKey<Block> tag(String name) {
        return TagKey.m_203882_(Registries.f_256747_,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }
}
