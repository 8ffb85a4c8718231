/*
 * Checks three spawning behaviours on the server level from TestHost: monster positions the host
 * refuses get accepted part of the time near a player whose battle effect raises the spawn rate,
 * the local monster cap follows a nearby player's max-mob scaling, and mobs skip daylight burning
 * in biomes tagged evil. Random acceptance is measured as a share of 4000 repeated calls.
 */
package com.eltemex.ringo_terraria_core.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LocalMobCapCalculator;
import net.minecraft.world.level.NaturalSpawner;
import org.junit.jupiter.api.Test;

/** The spawning mixins, applied by the agent, reached through the host methods they target. */
class SpawningMixinsTest {

    /**
     * Mob is abstract, hence the empty body; each test needs the mob placed before checking it.
     */
    private static Mob mob(ServerLevel level, EntityType<Mob> type, double x, double y, double z) {
        Mob mob = new Mob(type, level) {};
        mob.m_6034_(x, y, z);
        return mob;
    }

    @Test
    void naturalSpawnerAcceptsRefusedMonsterPositionsNearAHighSpawnRate() {
        ServerLevel level = TestHost.overworld();
        Mob zombie = mob(level, EntityType.f_20501_, 0.5, 64, 0.5);
        // A creature-category type shows the relaxed check applies to monsters only.
        Mob creature = mob(level, new EntityType<>(null, MobCategory.CREATURE, 1, 1, false), 0.5, 64, 0.5);
        double refused = 200 * 200; // the host refuses beyond 128 blocks from the player
        ServerPlayer player = TestHost.player(level, 10, 64, 0);
        assertEquals(0, accepted(level, zombie, refused));

        player.m_7292_(new MobEffectInstance(RCEffects.BATTLE.get(), 600, 1)); // spawn rate 3
        // At spawn rate 3 the asserted share is 1 − 1/3 = 2/3, with 0.05 to absorb the randomness
        // of 4000 trials.
        assertEquals(2 / 3.0, accepted(level, zombie, refused), 0.05);
        assertEquals(0, accepted(level, creature, refused));
        // About 100 blocks from the mob, the player's effect no longer helps, so refusal returns.
        player.m_6034_(100, 64, 0);
        assertEquals(0, accepted(level, zombie, refused));
    }

    private static double accepted(ServerLevel level, Mob mob, double distanceSquared) {
        int hits = 0;
        for (int i = 0; i < 4000; i++) if (NaturalSpawner.isValidPositionForMob(level, mob, distanceSquared)) hits++;
        return hits / 4000.0;
    }

    @Test
    void mobCapScalesWithThePlayersMaxMobs() {
        ServerLevel level = TestHost.overworld();
        LocalMobCapCalculator calculator = new LocalMobCapCalculator(level);
        ChunkPos chunk = new ChunkPos(0, 0);
        // No player is near chunk (0, 0) yet, so no monster may spawn there.
        assertFalse(calculator.canSpawn(MobCategory.MONSTER, chunk));
        ServerPlayer player = TestHost.player(level, 8, 64, 8);
        assertTrue(calculator.canSpawn(MobCategory.MONSTER, chunk)); // no count yet

        player.m_7292_(new MobEffectInstance(RCEffects.CALMING.get(), 600)); // max mobs x0.6: cap 42 of 70
        // 70 × 0.6 = 42: 41 monsters leave room, and the 42nd fills the cap.
        count(calculator, chunk, 41);
        assertTrue(calculator.canSpawn(MobCategory.MONSTER, chunk));
        count(calculator, chunk, 1);
        assertFalse(calculator.canSpawn(MobCategory.MONSTER, chunk));
        player.m_21195_(RCEffects.CALMING.get());
        // Back at cap 70, 42 + 28 = 70 fills it; battle doubles the cap to 140, so room opens
        // again.
        count(calculator, chunk, 28);
        assertFalse(calculator.canSpawn(MobCategory.MONSTER, chunk));
        player.m_7292_(new MobEffectInstance(RCEffects.BATTLE.get(), 600)); // max mobs x2
        assertTrue(calculator.canSpawn(MobCategory.MONSTER, chunk));
    }

    private static void count(LocalMobCapCalculator calculator, ChunkPos chunk, int mobs) {
        // Each call adds one monster to the chunk's tally that the cap checks read.
        for (int i = 0; i < mobs; i++) calculator.m_186512_(chunk, MobCategory.MONSTER);
    }

    @Test
    void mobsDoNotBurnInDaylightInEvilBiomes() {
        ServerLevel level = TestHost.overworld();
        // The generated data gives is_evil these two biomes; bound here until that data is on the classpath.
        RCBiomeTags.IS_EVIL.bind(Set.of(RCBiomes.CORRUPTION.location(), RCBiomes.CRIMSON.location()));
        Mob zombie = mob(level, EntityType.f_20501_, 100.5, 64, 100.5);
        assertTrue(zombie.isSunBurnTick());
        // Only the biome cell at the zombie's block position turns crimson, and that alone stops
        // its sunburn.
        level.biomes.put(Level.biomeCell(zombie.m_20183_()), Holder.Reference.of(RCBiomes.CRIMSON));
        assertFalse(zombie.isSunBurnTick());
    }
}
