/*
 * Gives monsters extra chances to spawn near players whose SPAWN_RATE attribute is above 1. When
 * isValidPositionForMob returns false for a MONSTER-category mob, it collects the players inside a
 * cube reaching 64 blocks each way from the mob's block position. Each qualifying player then gets
 * a random roll that can flip the result to true. Results that were already true, and mobs of
 * other categories, are left unchanged.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.class)
public class NaturalSpawnerMixin {

    private static final double SPAWN_CHECK_RADIUS = 64.0;
    private static final double EPSILON = 0.001;

    /**
     * Injecting at RETURN means vanilla's verdict is already known, so only rejections are
     * reconsidered.
     */
    @Inject(method = "isValidPositionForMob", at = @At("RETURN"), cancellable = true)
    private static void ringo$battleSpawnOverride(
            ServerLevel level,
            Mob mob,
            double squaredDistance,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (cir.getReturnValue()) return;
        if (mob.m_6095_().m_20674_() != MobCategory.MONSTER) return;

        BlockPos pos = mob.m_20183_();
        AABB searchBox = new AABB(
                pos.m_123341_() - SPAWN_CHECK_RADIUS,
                pos.m_123342_() - SPAWN_CHECK_RADIUS,
                pos.m_123343_() - SPAWN_CHECK_RADIUS,
                pos.m_123341_() + SPAWN_CHECK_RADIUS,
                pos.m_123342_() + SPAWN_CHECK_RADIUS,
                pos.m_123343_() + SPAWN_CHECK_RADIUS
        );

        List<Player> nearbyPlayers = level.m_45976_(Player.class, searchBox);

        // Each qualifying player rolls separately, so several nearby players raise the overall
        // chance. For example, two players each at rate 2 give 1 − 0.5 × 0.5 = 0.75. The first
        // success ends the loop.
        for (Player player : nearbyPlayers) {
            double spawnRate = player.m_21133_(RCAttributes.SPAWN_RATE.get());

            // EPSILON keeps rates at or barely above 1.0 from rolling at all.
            if (spawnRate > 1.0 + EPSILON) {
                // Example: a rate of 2 gives 0.5 and a rate of 4 gives 0.75, so the chance rises
                // toward 1 without reaching it. The value from m_188500_ is compared against this
                // chance.
                double bypassChance = (spawnRate - 1.0) / spawnRate;

                if (level.m_213780_().m_188500_() < bypassChance) {
                    cir.setReturnValue(true);
                    return;
                }
            }
        }
    }
}
