/*
 * Instant beneficial effect that moves a server player to their stored respawn position and level.
 * If either is missing, it falls back to the m_129783_ level and that level's m_220360_ position.
 * Within the same level it changes position directly; otherwise it uses m_8999_. It then plays the
 * recall sound at the arrival point. Targets that are not ServerPlayer are ignored.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;
import com.eltemex.ringo_terraria_core.core.registry.RCSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RecallEffect extends InstantenousMobEffect {

    public RecallEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.RECALL.getRGB());
    }

    @Override
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {
        // Exits when the level's f_46443_ flag is set, so the teleport only runs where it is
        // false.
        if (target.m_9236_().f_46443_) return;

        if (target instanceof ServerPlayer player) {
            BlockPos respawnPos = player.m_8961_();
            ResourceKey<Level> respawnDimKey = player.m_8963_();
            // The lookup by key may return null, which the check below handles.
            ServerLevel respawnDim = player.f_8924_.m_129880_(respawnDimKey);

            // If either the position or its level is missing, both are replaced together, so the
            // position always belongs to the chosen level.
            if (respawnPos == null || respawnDim == null) {
                respawnDim = player.f_8924_.m_129783_();
                respawnPos = respawnDim.m_220360_();
            }

            // Compares the level instances by reference.
            if (player.m_9236_() == respawnDim) {
                teleportInSameDimension(player, respawnPos);
            } else {
                teleportToDifferentDimension(player, respawnDim, respawnPos);
            }

            // Plays after the teleport, in the player's current level and at the new position, so
            // it sounds at the destination.
            player.m_9236_().m_5594_(
                    null,
                    player.m_20183_(),
                    RCSounds.RECALL_TELEPORT.get(),
                    SoundSource.PLAYERS,
                    1.0F,
                    1.0F
            );
        }
    }

    /**
     * Centers the player on the block with +0.5 on x and z, clears the velocity and resets
     * f_19789_ to zero.
     */
    private void teleportInSameDimension(ServerPlayer player, BlockPos pos) {
        player.m_6021_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        player.m_20256_(Vec3.f_82478_);
        player.f_19789_ = 0.0F;
    }

    /**
     * Passes the current m_146908_ and m_146909_ so the player keeps their rotation; the position
     * is centered the same way as in the same-level path.
     */
    private void teleportToDifferentDimension(ServerPlayer player, ServerLevel targetLevel, BlockPos pos) {
        player.m_8999_(
                targetLevel,
                pos.m_123341_() + 0.5,
                pos.m_123342_(),
                pos.m_123343_() + 0.5,
                player.m_146908_(),
                player.m_146909_()
        );
    }
}
