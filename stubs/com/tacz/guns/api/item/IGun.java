// Stand-in for TACZ's IGun: a gun item; its loaded ammo count is kept in the stack's tag.
package com.tacz.guns.api.item;

import net.minecraft.world.item.ItemStack;

public interface IGun {
    default int getCurrentAmmoCount(ItemStack gun) {
        return gun.m_41784_().m_128451_("GunCurrentAmmoCount");
    }

    default void setCurrentAmmoCount(ItemStack gun, int ammoCount) {
        gun.m_41784_().m_128405_("GunCurrentAmmoCount", Math.max(ammoCount, 0));
    }
}
