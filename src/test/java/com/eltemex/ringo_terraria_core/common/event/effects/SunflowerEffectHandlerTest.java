/*
 * Tests that a sunflower the handler knows about gives the HAPPY effect to players within range of
 * it. A sunflower becomes known through a place event, or, for a block set with no event, through
 * the level call with (0, 0) made after it. It stops counting after a break event or once the
 * block is gone. Each check clears HAPPY and runs 20 ticks before reading it back.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

class SunflowerEffectHandlerTest {

    /**
     * Clearing the effect first means a true result comes from these 20 ticks and not from an
     * earlier check.
     */
    private static boolean happyAfterTwentyTicks(ServerPlayer player) {
        player.m_21195_(RCEffects.HAPPY.get());
        for (int i = 0; i < 20; i++) player.m_8119_();
        return player.m_21023_(RCEffects.HAPPY.get());
    }

    @Test
    void aKnownSunflowerMakesNearbyPlayersHappy() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer near = TestHost.player(level, 0, 64, 0);
        // far is about 95 blocks from the sunflower at (30, 64, 30), since √(90² + 30²) ≈ 94.9,
        // against about 42 for near, since √(30² + 30²) ≈ 42.4.
        ServerPlayer far = TestHost.player(level, 120, 64, 0);
        BlockState sunflower = Blocks.f_50355_.m_49966_();
        BlockPos placed = new BlockPos(30, 64, 30);
        assertFalse(happyAfterTwentyTicks(near));

        level.m_46597_(placed, sunflower);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, placed, sunflower));
        assertTrue(happyAfterTwentyTicks(near));
        assertFalse(happyAfterTwentyTicks(far));

        // The break event is posted before the block is removed from the level.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, placed.m_7494_(), sunflower));
        level.m_7471_(placed, false);
        assertFalse(happyAfterTwentyTicks(near));

        // This sunflower at (5, 70, 9) gets no place event, and the level call with (0, 0) below
        // is all that lets the handler find it.
        level.m_46597_(new BlockPos(5, 70, 9), sunflower);
        level.m_6325_(0, 0);
        assertTrue(happyAfterTwentyTicks(near));
        // Gone without a break event, as by an explosion.
        level.m_7471_(new BlockPos(5, 70, 9), false);
        // Once the block is gone the player no longer gets HAPPY, so the handler looks at the
        // block itself and not only at its events.
        assertFalse(happyAfterTwentyTicks(near));
    }
}
