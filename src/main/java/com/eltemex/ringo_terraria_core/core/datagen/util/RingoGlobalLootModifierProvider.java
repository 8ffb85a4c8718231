/*
 * Adds an enchanted-item helper to a base for generating global loot modifiers, which subclasses
 * build with their mod id.
 */
package com.eltemex.ringo_terraria_core.core.datagen.util;

import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.data.GlobalLootModifierProvider;

public abstract class RingoGlobalLootModifierProvider extends GlobalLootModifierProvider {
    public RingoGlobalLootModifierProvider(PackOutput output, String modid) {
        super(output, modid);
    }

    /**
     * Returns a new Items.f_42690_ stack holding the given enchantment at level 1; Map.of throws
     * NullPointerException if the enchantment is null.
     */
    public static ItemStack setItemStackFromEnchantment(Enchantment enchantment){
        ItemStack book = new ItemStack(Items.f_42690_);
        Map<Enchantment, Integer> enchantmentIntegerMap = Map.of(
                enchantment, 1
        );
        EnchantmentHelper.m_44865_(enchantmentIntegerMap, book);

        return book;
    }
}
