/*
 * Changes whether natural mob spawn placement checks pass, based on the SPAWN_RATE attribute of
 * the player nearest the spawn position within a cube reaching 64 blocks each way. A rate below 1
 * denies each check with chance 1 − rate. A rate above 1 forces monster checks that no other
 * listener has decided to pass, with chance (rate − 1) / rate. The counters are shared by every
 * level and player, and are logged and reset at most once every ten seconds.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.mojang.logging.LogUtils;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnMobHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Radius for player search around the spawn position */
    private static final double SPAWN_CHECK_RADIUS = 64.0;

    /** Tolerance around a spawn rate of 1.0 */
    private static final double EPSILON = 0.001;

    /**
     * Counts monster checks forced to pass since the last log line. It is reset together with
     * totalMonsterAttempts.
     */
    private static int allowCount = 0;
    private static int totalMonsterAttempts = 0;
    /**
     * Because this starts at 0, the first boosted monster check after startup always logs.
     */
    private static long lastLogTime = 0;

    @SubscribeEvent
    public static void onSpawnPlacementCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        // 1) LEN prirodzené spawny - nič iné nenarúšaj
        if (event.getSpawnType() != MobSpawnType.NATURAL) return;

        // 2) Len server
        if (!(event.getLevel() instanceof final ServerLevel level)) return;

        // 3) Hráč v okolí
        Vec3 spawnPos = new Vec3(event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_());
        // The box reaches SPAWN_CHECK_RADIUS on each side of the spawn position, so it is a cube
        // and not a sphere. A player 60 blocks away on each axis still counts.
        AABB box = new AABB(
                spawnPos.f_82479_ - SPAWN_CHECK_RADIUS, spawnPos.f_82480_ - SPAWN_CHECK_RADIUS, spawnPos.f_82481_ - SPAWN_CHECK_RADIUS,
                spawnPos.f_82479_ + SPAWN_CHECK_RADIUS, spawnPos.f_82480_ + SPAWN_CHECK_RADIUS, spawnPos.f_82481_ + SPAWN_CHECK_RADIUS
        );

        List<Player> playersNearby = level.m_45976_(Player.class, box);

        if (playersNearby.isEmpty()) return;

        // Only the single nearest player's attribute decides the outcome, even when several
        // players are in the box.
        Player nearestPlayer = playersNearby.stream()
                .min(Comparator.comparingDouble(p -> p.m_20238_(spawnPos)))
                .orElse(null);
        if (nearestPlayer == null) return;

        double spawnRate = nearestPlayer.m_21133_(RCAttributes.SPAWN_RATE.get());

        // Rates between 0.999 and 1.001 match neither branch, so the event is left untouched.
        if (spawnRate < (1.0 - EPSILON)) {
            double rnd = level.m_213780_().m_188500_();
            // The check is denied when the draw is not below the rate. For a rate of 0.3, a draw
            // of 0.5 denies and 0.2 keeps the default result.
            if (rnd >= spawnRate) {
                // Natural deny
                event.setResult(Event.Result.DENY);
            }
            return;
        }

        if (spawnRate > (1.0 + EPSILON)) {
            // Only the MONSTER category is boosted, and other categories are not counted.
            if (event.getEntityType().m_20674_() != MobCategory.MONSTER) return;

            totalMonsterAttempts++;

            // An ALLOW or DENY already set by another listener is kept, but the attempt is still
            // counted.
            if (event.getResult() == Event.Result.DEFAULT) {
                // For a rate of 2 this gives 0.5, and for a rate of 4 it gives 0.75.
                double bypassChance = (spawnRate - 1.0) / spawnRate;
                if (level.m_213780_().m_188500_() < bypassChance) {
                    // Force the placement check to pass
                    event.setResult(Event.Result.ALLOW);
                    allowCount++;
                }
            }

            // Log debug limited frequency
            long now = System.currentTimeMillis();
            if (now - lastLogTime > 10_000) {
                // MAX_MOBS is read only for this log line and does not affect spawning.
                LOGGER.info("[SpawnMobHandler] SPAWN_RATE={}, MAX_MOBS={}, monsterAttempts={}, allowed={}",
                        String.format("%.2f", spawnRate),
                        String.format("%.2f", nearestPlayer.m_21133_(RCAttributes.MAX_MOBS.get())),
                        totalMonsterAttempts,
                        allowCount);

                totalMonsterAttempts = 0;
                allowCount = 0;
                lastLogTime = now;
            }
        }
    }
}
