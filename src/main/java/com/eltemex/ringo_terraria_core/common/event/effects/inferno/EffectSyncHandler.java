/*
 * Server-side half of the effect sync: it tells clients which players hold INFERNO so that
 * ClientEventHandler can draw them. init registers both listeners on the Forge bus and must run
 * before any sync happens. onPlayerTrack sends a single observer the current state of a player it
 * begins tracking, which covers effects applied before that player came into range.
 * onEffectChanged broadcasts each change to all players tracking the affected one.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.inferno;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.network.client.EffectSyncPacket;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class EffectSyncHandler {

    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(EffectSyncHandler::onPlayerTrack);
        MinecraftForge.EVENT_BUS.addListener(EffectSyncHandler::onEffectChanged);
    }

    private static void onPlayerTrack(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof Player target &&
                event.getEntity() instanceof ServerPlayer observer) {

            boolean hasEffect = target.m_21023_(RCEffects.INFERNO.get());
            sendSyncPacket(target.m_19879_(), hasEffect, observer);
        }
    }

    /**
     * Registered against the base MobEffectEvent, so it receives the posted subtypes for
     * additions, removals and expiries alike.
     */
    private static void onEffectChanged(MobEffectEvent event) {
        MobEffectInstance effectInstance = event.getEffectInstance();
        // Events posted without an instance carry no effect to match, so nothing is sent for them.
        if (effectInstance == null) {
            return;
        }

        if (effectInstance.m_19544_() == RCEffects.INFERNO.get() &&
                event.getEntity() instanceof Player player) {

            // Removal and expiry also carry the instance, so the event type decides the state
            boolean stillActive = !(event instanceof MobEffectEvent.Remove)
                    && !(event instanceof MobEffectEvent.Expired);
            syncWithTrackingPlayers(player, stillActive);
        }
    }

    private static void syncWithTrackingPlayers(Player player, boolean hasEffect) {
        // The packet carries the entity id from m_19879_, which the client resolves back to an
        // entity in its own level.
        EffectSyncPacket packet = new EffectSyncPacket(player.m_19879_(), hasEffect);
        RingoTerrariaCore.packetHandler().sendToAllTracking(packet, player);
    }

    private static void sendSyncPacket(int targetId, boolean hasEffect, ServerPlayer receiver) {
        RingoTerrariaCore.packetHandler().sendToPlayer(
                new EffectSyncPacket(targetId, hasEffect),
                receiver
        );
    }
}
