/*
 * Instant beneficial effect that, for a server player, records the starting level, position and
 * yaw, then moves the player to their respawn position, or to the m_129783_ level's spawn as a
 * fallback. It plays the recall sound at both ends and resets velocity and f_19789_ whichever path
 * was taken. ReturnPortalEntity.createLinkedPair then receives both ends and the player's m_20148_
 * value, using origin values captured before the move.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity;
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

public class ReturnEffect extends InstantenousMobEffect {

    public ReturnEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.RETURN.getRGB());
    }

    @Override
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {
        if (target.m_9236_().f_46443_) return;

        if (target instanceof ServerPlayer player) {
            // These values are captured before teleporting because level, position and yaw change
            // afterwards, and the portal needs the starting ones.
            ServerLevel originalLevel = (ServerLevel) player.m_9236_();
            Vec3 originalPos = player.m_20182_();
            float playerYaw = player.m_146908_();
            BlockPos respawnPos = player.m_8961_();
            ResourceKey<Level> respawnDimKey = player.m_8963_();
            ServerLevel spawnLevel = player.f_8924_.m_129880_(respawnDimKey);

            if (respawnPos == null || spawnLevel == null) {
                spawnLevel = player.f_8924_.m_129783_();
                respawnPos = spawnLevel.m_220360_();
            }

            // Centers on the block: a respawn at (10, 64, -3) gives (10.5, 64, -2.5).
            Vec3 spawnPos = new Vec3(
                    respawnPos.m_123341_() + 0.5,
                    respawnPos.m_123342_(),
                    respawnPos.m_123343_() + 0.5
            );

            // The first sound plays in the original level at the spot being left, before the move.
            originalLevel.m_5594_(null, player.m_20183_(), RCSounds.RECALL_TELEPORT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // Within the same level the position is set directly; otherwise m_8999_ moves the
            // player across levels while keeping their current rotation.
            if (originalLevel == spawnLevel) {
                player.m_6021_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
            } else {
                player.m_8999_(
                        spawnLevel,
                        spawnPos.f_82479_,
                        spawnPos.f_82480_,
                        spawnPos.f_82481_,
                        player.m_146908_(),
                        player.m_146909_()
                );
            }

            // Runs after both branches, so the player arrives at rest whichever path was taken.
            player.m_20256_(Vec3.f_82478_);
            player.f_19789_ = 0.0F;

            // The second sound plays in the arrival level at the new position.
            spawnLevel.m_5594_(null, player.m_20183_(), RCSounds.RECALL_TELEPORT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // The portal's origin end uses the values captured before the move, and its other end
            // uses spawnPos.
            ReturnPortalEntity.createLinkedPair(originalLevel, originalPos, playerYaw, spawnLevel, spawnPos, player.m_20148_());
        }
    }
}
