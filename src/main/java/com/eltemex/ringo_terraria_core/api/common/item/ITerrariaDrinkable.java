/*
 * Contract for drinkable items: onDrink runs the item's action, and getDrinkDuration defaults to
 * 32.
 */
package com.eltemex.ringo_terraria_core.api.common.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ITerrariaDrinkable {

    void onDrink(Player player, ItemStack stack);

    default int getDrinkDuration() {
        return 32;
    }
}
