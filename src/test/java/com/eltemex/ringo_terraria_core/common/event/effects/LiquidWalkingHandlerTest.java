/*
 * Tests the water walking effect on a server player. The test places a LiquidBlock it builds at
 * (0, 62, 0) and a block from Blocks at (10, 62, 0), then ticks the player over them with and
 * without the effect. Fall events are posted to the Forge bus, whose post returns true when the
 * event was cancelled, to see whether the handler cancels fall damage.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import org.junit.jupiter.api.Test;

class LiquidWalkingHandlerTest {

    @Test
    void aWaterWalkerStandsOnWaterAndLavaAndDoesNotFall() {
        ServerLevel level = TestHost.overworld();
        level.m_46597_(new BlockPos(0, 62, 0), new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_284310_()).m_49966_());
        level.m_46597_(new BlockPos(10, 62, 0), Blocks.f_49991_.m_49966_());
        ServerPlayer player = TestHost.player(level, 0.5, 62.5, 0.5);
        player.m_20334_(0, -0.3, 0);
        player.m_8119_();
        // Without the effect the player stays at the 62.5 it started from, and the fall event goes
        // through.
        assertEquals(62.5, player.m_20186_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 4, 1)));

        player.m_7292_(new MobEffectInstance(RCEffects.WATER_WALKING.get(), 200));
        player.m_8119_();
        // With the effect the player rests on the liquid's surface at 62 + 8/9, the height of a
        // full liquid block, with no vertical motion, and a fall event is now cancelled.
        assertEquals(62 + 8 / 9.0F, player.m_20186_(), 1e-6);
        assertEquals(0, player.m_20184_().f_82480_);
        assertTrue(player.m_20096_());
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 4, 1)));

        // Placed at 62.2, inside the second block, with 100 set before the tick, the player is
        // lifted to the same surface and that value reads 0 afterwards.
        player.m_6034_(10.5, 62.2, 0.5);
        player.m_7311_(100);
        player.m_8119_();
        assertEquals(62 + 8 / 9.0F, player.m_20186_(), 1e-6);
        assertEquals(0, player.m_20094_());

        // At y 66, well above the liquid, the fall event is no longer cancelled, so the cancel
        // depends on liquid beneath the player.
        player.m_6034_(0.5, 66, 0.5);
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 4, 1)));
    }
}
