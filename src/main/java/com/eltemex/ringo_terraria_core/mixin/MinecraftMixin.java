/*
 * Makes shouldEntityAppearGlowing return true on the client while the local player has HUNTER, for
 * living entities closer than RCEffectsConfig.hunterRangeSqr. Otherwise it sets nothing, and the
 * vanilla answer stands.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public class MinecraftMixin {

    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    private void onShouldGlow(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        Player player = Minecraft.m_91087_().f_91074_;
        // With no local player, no value is set.
        if (player == null) {
            return;
        }
        if (player.m_21023_(RCEffects.HUNTER.get())) {
            // The result of m_20280_ is compared directly with hunterRangeSqr, so the config value
            // must be given on the same scale as that result. Entities that are not LivingEntity
            // are never forced.
            if (entity instanceof LivingEntity && player.m_20280_(entity) < RCEffectsConfig.hunterRangeSqr) {
                cir.setReturnValue(true);
            }
        }
    }
}
