/*
 * A client-only listener cancels the pre-render event for any player that m_21023_ reports as
 * having INVISIBILITY, so that player is not drawn.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.invisibility;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InvisibilityRenderHandler {

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        // The check runs on each render of each player, so drawing resumes once m_21023_ stops
        // reporting the effect.
        if (player.m_21023_(RCEffects.INVISIBILITY.get())) {
            event.setCanceled(true);
        }
    }
}
