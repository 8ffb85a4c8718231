/*
 * Contract for consumable items: onConsume runs the item's action, duration defaults to 32 and
 * canAlwaysEat to false.
 */
package com.eltemex.ringo_terraria_core.api.common.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ITerrariaConsumable {

    void onConsume(Player player, ItemStack stack);

    default int getConsumeDuration() {
        return 32;
    }

    default boolean canAlwaysEat() {
        return false;
    }
}
