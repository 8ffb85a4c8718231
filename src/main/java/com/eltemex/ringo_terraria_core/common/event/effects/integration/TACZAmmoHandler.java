/*
 * Gives shooters a chance to get a round back when a TACZ gun fires. On the server, the
 * AMMO_RESERVATION_CHANCE attribute value is compared with a random draw, and on success the gun
 * stack's current ammo count goes up by one. shouldRegister reports whether TACZ is loaded.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.integration;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.item.IGun;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class TACZAmmoHandler {

    /**
     * LOW priority lets handlers at normal or higher priority see the shot first.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onGunFire(GunFireEvent event) {
        if (event.getLogicalSide() != LogicalSide.SERVER) return;

        LivingEntity shooter = event.getShooter();

        if (RCAttributes.AMMO_RESERVATION_CHANCE == null) return;

        AttributeInstance attr = shooter.m_21051_(RCAttributes.AMMO_RESERVATION_CHANCE.get());
        if (attr == null) return;

        double chance = attr.m_22135_();
        if (chance <= 0) return;

        // A chance of 0.25 refunds a round when the draw is below 0.25. The chance <= 0 check
        // above skips the draw entirely when no refund is possible.
        if (shooter.m_217043_().m_188500_() < chance) {
            ItemStack gunStack = event.getGunItemStack();
            if (gunStack.m_41720_() instanceof IGun iGun) {
                int currentAmmo = iGun.getCurrentAmmoCount(gunStack);
                iGun.setCurrentAmmoCount(gunStack, currentAmmo + 1);
            }
        }
    }

    public static boolean shouldRegister() {
        return ModCompat.TACZ.isLoaded();
    }
}
