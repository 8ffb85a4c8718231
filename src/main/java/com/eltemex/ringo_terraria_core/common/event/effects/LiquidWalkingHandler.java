/*
 * Lets a player who passes the RCEffects.WATER_WALKING check stand on water or lava. At the start
 * of each player tick findFluidSurface looks for a fluid surface near the feet; if the feet are at
 * or below it and vertical motion is at most 0.1, vertical motion is zeroed, the player is placed
 * on the surface and fall distance reset, with extra handling on lava. The fall handler uses the
 * same search to cancel fall events near fluid. Both handlers skip players for whom m_6144_ is
 * true.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LiquidWalkingHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the START phase acts, so the snap happens once per tick.
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;

        if (!player.m_21023_(RCEffects.WATER_WALKING.get())) return;

        if (player.m_6144_()) return;

        if (player.m_5833_() || player.m_150110_().f_35935_) return;

        Level level = player.m_9236_();
        Vec3 playerPos = player.m_20182_();
        double feetY = player.m_20191_().f_82289_;

        // 3 个位置检测是否在液面附近(位于液面 ~1.5 block 范围内)
        FluidSurfaceInfo fluidInfo = findFluidSurface(level, playerPos, feetY);
        if (fluidInfo == null) return;

        double surfaceY = fluidInfo.surfaceY;
        Vec3 motion = player.m_20184_();

        // Snaps only when the feet are no more than 0.01 above the surface and upward motion is at
        // most 0.1; with surface 63.875, feet at 63.5 and motion -0.08, the player is set to Y
        // 63.875 with zero vertical motion.
        if (feetY <= surfaceY + 0.01 && motion.f_82480_ <= 0.1) {
            player.m_20334_(motion.f_82479_, 0, motion.f_82481_);
            player.m_6034_(playerPos.f_82479_, surfaceY, playerPos.f_82481_);
            // Cleared so time spent on the fluid adds no fall distance.
            player.f_19789_ = 0;
            player.m_6853_(true);

            if (fluidInfo.isLava) {
                player.m_20095_();
                if (player.m_20094_() > 0) {
                    player.m_7311_(0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (!player.m_21023_(RCEffects.WATER_WALKING.get())) return;
            if (player.m_6144_()) return;

            Level level = player.m_9236_();
            Vec3 playerPos = player.m_20182_();
            double feetY = player.m_20191_().f_82289_;

            FluidSurfaceInfo fluidInfo = findFluidSurface(level, playerPos, feetY);
            if (fluidInfo == null) return;

            // A fall is cancelled whenever a surface lies within 1.5 blocks of the feet, whatever
            // the player lands on.
            event.setCanceled(true);
        }
    }

    /**
     * Checks the block at the feet, then half a block and one block below, returning the first
     * fluid whose surface (block Y plus the fluid height there) lies within 1.5 of the feet, or
     * null; feet at 64.2 over water in block 63 with height 0.875 find no fluid at 64, then
     * surface 63.875 at the second position, 0.325 away.
     */
    private static FluidSurfaceInfo findFluidSurface(Level level, Vec3 playerPos, double feetY) {
        BlockPos[] positionsToCheck = {
                BlockPos.m_274561_(playerPos.f_82479_, feetY, playerPos.f_82481_),
                BlockPos.m_274561_(playerPos.f_82479_, feetY - 0.5, playerPos.f_82481_),
                BlockPos.m_274561_(playerPos.f_82479_, feetY - 1.0, playerPos.f_82481_)
        };

        for (BlockPos pos : positionsToCheck) {
            FluidState fluidState = level.m_6425_(pos);
            if (fluidState.m_76178_()) continue;

            float fluidHeight = fluidState.m_76155_(level, pos);
            double surfaceY = pos.m_123342_() + fluidHeight;

            if (Math.abs(feetY - surfaceY) < 1.5) {
                boolean isLava = fluidState.m_205070_(FluidTags.f_13132_);
                return new FluidSurfaceInfo(surfaceY, isLava);
            }
        }

        return null;
    }

    /**
     * Carries the surface height and whether the fluid is in the FluidTags.f_13132_ tag, which
     * selects the extra lava handling.
     */
    private record FluidSurfaceInfo(double surfaceY, boolean isLava) {}
}
