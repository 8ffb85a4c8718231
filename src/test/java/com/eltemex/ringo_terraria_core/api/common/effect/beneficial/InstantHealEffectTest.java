/*
 * Checks that Restoring Health, applied once as an instant effect, heals by its level and the
 * divisor in the effects config. It also checks that loading a TOML file with a new divisor
 * changes the amount healed.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InstantHealEffectTest {

    /** As a drunk or splashed potion applies it: once, at once. */
    private static float healed(ServerPlayer player, int amplifier) {
        MobEffect effect = RCEffects.RESTORING_HEALTH.get();
        // Health is reset to 1 before each application, so the returned gain is always measured
        // from the same start.
        player.m_21153_(1.0F);
        effect.m_19461_(null, null, player, amplifier, 1.0);
        return player.m_21223_() - 1.0F;
    }

    @Test
    void healsFiveTimesTheLevelOverTheConfiguredDivisor(@TempDir Path dir) throws Exception {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        // Amplifier 3 is level 4, and a heal of 4 means the default divisor works out to 5, since
        // 5 × 4 / 5 = 4; with divisor 2.0, level 1 heals 5 × 1 / 2 = 2.5.
        assertEquals(4.0F, healed(player, 3));
        Files.writeString(dir.resolve("ringo_terraria_core-effects.toml"), "[restoring_health]\ndivisor = 2.0\n");
        try {
            TestHost.loadConfigs(dir);
            assertEquals(2.5F, healed(player, 0));
        } finally {
            // Configs are reloaded from a subdirectory nothing was written to, so later tests run
            // on defaults rather than divisor 2.0.
            TestHost.loadConfigs(dir.resolve("defaults"));
        }
    }
}
