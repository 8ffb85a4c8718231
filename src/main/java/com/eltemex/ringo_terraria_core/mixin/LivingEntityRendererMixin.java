/*
 * Turns the model of a player whose gravity capability reports isFlipped() upside down. At the
 * tail of setupRotations it first translates the pose stack up by the player's m_20206_() plus
 * 0.1. It then rotates it 180 degrees about Axis.f_252403_, and the rest of the render draws with
 * both changes applied.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.eltemex.ringo_terraria_core.common.capability.GravityData;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {



    /**
     * TAIL places these transforms after vanilla's rotations, so they are layered on top of them
     * rather than replaced.
     */
    @Inject(method = "setupRotations", at = @At("TAIL"))
    private void flipGravitationPlayer(LivingEntity livingEntity, PoseStack poseStack, float bob, float yBodyRot, float partialTicks, CallbackInfo ci) {
        if (livingEntity instanceof Player player) {
            LazyOptional<GravityData> capOptional = player.getCapability(RCCapabilities.GRAVITY_CAP);

            capOptional.ifPresent(data -> {
                if (data.isFlipped()) {
                    // The order matters because each call is applied on top of the previous
                    // transform. The lift is m_20206_() + 0.1; for example, a value of 1.8 gives
                    // 1.9.
                    poseStack.m_85837_(0.0, player.m_20206_() + 0.1f, 0.0);
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0f));
                }

            });
        }
    }
}
