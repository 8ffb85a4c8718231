/*
 * Checks that the Featherfall effect scales the player's gravity attribute by the hover mode
 * stored in FeatherfallHoverState, keyed by the player's UUID. It also checks that a posted
 * LivingFallEvent is cancelled only while the effect is on. Each mode change is followed by one
 * m_8119_ call before the attribute is read, so every assertion sees the value for the new mode.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.effect.FeatherfallHoverState;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket.HoverMode;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import org.junit.jupiter.api.Test;

class FeatherfallEffectTest {

    @Test
    void gravityFollowsTheHoverModeAndTheFallIsCancelledWhileTheEffectLasts() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        player.m_7292_(new MobEffectInstance(RCEffects.FEATHERFALL.get(), 200));
        player.m_8119_();
        // With no hover mode set, gravity is 0.08 cut by the featherfallBase fraction; a base of
        // 0.25 would give 0.08 × 0.75 = 0.06.
        assertEquals(0.08 * (1 - RCEffectsConfig.featherfallBase), gravity(player), 1e-9);
        FeatherfallHoverState.setHoverMode(player.m_20148_(), HoverMode.SLOWEST);
        player.m_8119_();
        assertEquals(0.08 * (1 - RCEffectsConfig.featherfallSlow), gravity(player), 1e-9);
        FeatherfallHoverState.setHoverMode(player.m_20148_(), HoverMode.NORMAL);
        player.m_8119_();
        assertEquals(0.08, gravity(player), 1e-9);
        // Removing the hover state leaves the effect itself in place, so the fall event below is
        // still expected to be cancelled, with post returning true.
        FeatherfallHoverState.remove(player.m_20148_());
        player.m_8119_();
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 10, 1)));

        // Once the effect is taken off, gravity is read with no further m_8119_ call and must
        // already be back at 0.08, and the fall event must no longer be cancelled.
        player.m_21195_(RCEffects.FEATHERFALL.get());
        assertEquals(0.08, gravity(player), 1e-9);
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 10, 1)));
    }

    /**
     * Reads the player's current value of Forge's entity gravity attribute.
     */
    private static double gravity(ServerPlayer player) {
        return player.m_21133_(ForgeMod.ENTITY_GRAVITY.get());
    }
}
