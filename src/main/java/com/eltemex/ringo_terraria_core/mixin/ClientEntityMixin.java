/*
 * Overrides Entity.getTeamColor on the client while the local player has the HUNTER effect.
 * Enemies get 0xFF0000, players get 0x0000FF, and other living entities get 0x00FF00. Any other
 * entity, or any entity when the effect is absent, keeps the normal result.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class ClientEntityMixin {

    @Inject(method = "getTeamColor", at = @At("HEAD"), cancellable = true)
    private void onGetTeamColor(CallbackInfoReturnable<Integer> cir) {
        Player player = Minecraft.m_91087_().f_91074_;
        // When there is no local player, nothing is set and the vanilla value stands.
        if (player == null) return;
        if(player.m_21023_(RCEffects.HUNTER.get())) {
            Entity self = (Entity) (Object) this;
            // The checks run in order, so a type that is both Enemy and LivingEntity gets the
            // enemy value.
            if(self instanceof Enemy) {
                cir.setReturnValue(0xFF0000);
            } else if(self instanceof Player) {
                cir.setReturnValue(0x0000FF);
            } else if(self instanceof LivingEntity) {
                cir.setReturnValue(0x00FF00);
            }
        }
    }
}
