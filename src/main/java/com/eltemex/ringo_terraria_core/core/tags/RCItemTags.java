/*
 * Holds two item tag keys in the ringo_terraria_core namespace, made through ItemTags.create.
 */
package com.eltemex.ringo_terraria_core.core.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class RCItemTags {
    /**
     * The field name differs from its path, so data files must use potion_sickness_blocked.
     */
    public static final TagKey<Item> BLOCKED_ITEMS = tag("potion_sickness_blocked");
    public static final TagKey<Item> MAGIC_ITEMS = tag("magic_items");

    private static TagKey<Item> tag(String name) {
        return ItemTags.create(ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }
}
