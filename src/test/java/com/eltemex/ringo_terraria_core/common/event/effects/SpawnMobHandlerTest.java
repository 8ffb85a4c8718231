/*
 * Checks that the spawn rate of the player nearest to a spawn position decides that position's
 * placement checks. share posts 4000 placement events at the fixed POS and returns the fraction
 * that end with a given result, so random outcomes are compared within a tolerance. Players added
 * during the test stay in the level, so the player added last takes over once it is nearer.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import org.junit.jupiter.api.Test;

class SpawnMobHandlerTest {

    private static final BlockPos POS = new BlockPos(10, 64, 0);

    @Test
    void nearestPlayersSpawnRateDeniesOrForcesNaturalSpawns() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        // With no effect, every natural check keeps DEFAULT.
        assertEquals(1.0, share(level, EntityType.f_20501_, MobSpawnType.NATURAL, Result.DEFAULT));

        player.m_7292_(new MobEffectInstance(RCEffects.CALMING.get(), 600)); // spawn rate 0.61
        // At rate 0.61 about 1 − 0.61 = 0.39 of natural checks are denied, and the 0.05 tolerance
        // absorbs sampling noise; the ITEM type is denied here too.
        assertEquals(0.39, share(level, EntityType.ITEM, MobSpawnType.NATURAL, Result.DENY), 0.05);
        // Spawner spawns are never denied by the rate.
        assertEquals(0, share(level, EntityType.f_20501_, MobSpawnType.SPAWNER, Result.DENY));

        player.m_21195_(RCEffects.CALMING.get());
        player.m_7292_(new MobEffectInstance(RCEffects.BATTLE.get(), 600, 1)); // spawn rate 3
        // At rate 3 about (3 − 1) / 3 ≈ 0.667 of natural checks are forced.
        assertEquals(2 / 3.0, share(level, EntityType.f_20501_, MobSpawnType.NATURAL, Result.ALLOW), 0.05);
        // The ITEM type is never forced, even at rate 3.
        assertEquals(0, share(level, EntityType.ITEM, MobSpawnType.NATURAL, Result.ALLOW));

        TestHost.player(level, 10, 64, 1); // a nearer player at rate 1 decides
        // The new player at (10, 64, 1) is one block from POS, nearer than the first player at ten
        // blocks, and at rate 1 nothing is forced.
        assertEquals(0, share(level, EntityType.f_20501_, MobSpawnType.NATURAL, Result.ALLOW));
    }

    /**
     * Each iteration builds a new event, so a result set by an earlier post is never counted
     * again.
     */
    private static double share(ServerLevel level, EntityType<?> type, MobSpawnType spawnType, Result result) {
        int hits = 0;
        for (int i = 0; i < 4000; i++) {
            MobSpawnEvent.SpawnPlacementCheck event = new MobSpawnEvent.SpawnPlacementCheck(type, level, spawnType, POS, false);
            MinecraftForge.EVENT_BUS.post(event);
            if (event.getResult() == result) hits++;
        }
        return hits / 4000.0;
    }
}
