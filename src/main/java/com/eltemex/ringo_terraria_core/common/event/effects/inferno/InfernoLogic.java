/*
 * On the server, every fifth tick, each player in the server's list who passes the INFERNO check
 * has all entities near them passed to m_20254_(10). The tick handler picks the players, and
 * checkEntities finds and affects their surroundings.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.inferno;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on both dists, so this tick check runs on a dedicated and on an integrated server.
 */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core")
public class InfernoLogic {
    private static final int CHECK_INTERVAL = 5;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase is handled, so the check runs once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = event.getServer();
        // With an interval of 5, ticks 0, 5, 10 and so on pass, which gives 4 checks per second at
        // the standard 20 ticks per second.
        if (server.m_129921_() % CHECK_INTERVAL != 0) return;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (player.m_21023_(RCEffects.INFERNO.get())) {
                checkEntities(player);
            }
        }
    }

    private static void checkEntities(Player source) {
        // The box reaches 4 blocks on each axis, as far as the distance filter below.
        AABB area = new AABB(
                source.m_20185_() - 4, source.m_20186_() - 4, source.m_20189_() - 4,
                source.m_20185_() + 4, source.m_20186_() + 4, source.m_20189_() + 4
        );

        // Entity.class matches any entity type, not only living ones. The source is excluded so it
        // never affects itself.
        source.m_9236_().m_6443_(Entity.class, area,
                e -> e != source && e.m_20280_(source) <= 16)
                .forEach(e -> {
                    e.m_20254_(10);
                });
    }
}
