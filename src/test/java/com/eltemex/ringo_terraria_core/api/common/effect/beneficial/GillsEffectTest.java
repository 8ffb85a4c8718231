/*
 * Checks that the Gills effect keeps a player's air at its maximum inside a water block, and that
 * air drops by one for each m_8119_ call once the effect is removed.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

class GillsEffectTest {

    @Test
    void airStaysFullUnderWaterWhileTheEffectLasts() {
        ServerLevel level = TestHost.overworld();
        // A water LiquidBlock is placed in the block the player stands in at y 64, so the player
        // starts submerged.
        level.m_46597_(new BlockPos(0, 64, 0), new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_284310_()).m_49966_());
        ServerPlayer player = TestHost.player(level, 0.5, 64, 0.5);
        // The 40-tick duration outlasts the 30 calls below, so the effect is still on when air is
        // checked.
        player.m_7292_(new MobEffectInstance(RCEffects.GILLS.get(), 40));
        for (int i = 0; i < 30; i++) player.m_8119_();
        assertEquals(player.m_6062_(), player.m_20146_());
        player.m_21195_(RCEffects.GILLS.get());
        for (int i = 0; i < 30; i++) player.m_8119_();
        // Without the effect, 30 calls cost exactly 30 air, one per call.
        assertEquals(player.m_6062_() - 30, player.m_20146_());
    }
}
