/*
 * Cancels the fall event for a Player entity that passes the RCEffects.FEATHERFALL check, so that
 * fall goes no further, damage included; other living entities fall normally.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 缓降
@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FeatherfallHandler {

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player && player.m_21023_(RCEffects.FEATHERFALL.get())) {
            event.setCanceled(true);
        }
    }
}
