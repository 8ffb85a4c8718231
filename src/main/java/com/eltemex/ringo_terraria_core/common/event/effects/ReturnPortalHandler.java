/*
 * On logout of a ServerPlayer, passes the player's f_8924_ and m_20148_ values to
 * ReturnPortalEntity.removeAllPortalsForOwner so portals tied to that owner are removed; other
 * entity types are ignored.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 玩家下线时清理传送门
@Mod.EventBusSubscriber(modid = "ringo_terraria_core")
public class ReturnPortalHandler {

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ReturnPortalEntity.removeAllPortalsForOwner(
                    player.f_8924_, player.m_20148_()
            );
        }
    }
}
