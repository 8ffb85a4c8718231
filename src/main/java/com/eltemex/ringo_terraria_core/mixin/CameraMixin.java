/*
 * Changes the client camera's rotation once setup finishes, but only when the viewed entity is a
 * player whose GRAVITY_CAP data reports isFlipped(). It reads the two values setup already
 * produced through the shadowed getters, derives new values from them, and writes those back
 * through CameraAccessor's invokeSetRotation.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.mixin.accessor.CameraAccessor;

import net.minecraft.client.Camera;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class CameraMixin {


    @Shadow public abstract float m_90589_();
    @Shadow public abstract float m_90590_();

    /**
     * Injecting at TAIL puts this change on top of what setup computed, so setup cannot overwrite
     * it later in the same call.
     */
    @Inject(method = "setup", at = @At("TAIL"))
    private void onSetup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick, CallbackInfo ci) {

        if (entity instanceof Player player) {
            player.getCapability(RCCapabilities.GRAVITY_CAP).ifPresent(data -> {
                if (data.isFlipped()) {
                    // Example: if m_90589_ returns 30 and m_90590_ returns 90, invokeSetRotation
                    // receives 270 and then 150, because newYRot is passed first.
                    float newXRot = 180.0f - this.m_90589_();
                    float newYRot = this.m_90590_() + 180.0F;

                    // The cast through Object is needed because the compiler sees this as
                    // CameraMixin, not as the Camera that the accessor is applied to.
                    CameraAccessor accessor = (CameraAccessor) (Object) this;

                    accessor.invokeSetRotation(newYRot, newXRot);
                }
            });
        }
    }
}
