/*
 * Exposes the Camera methods move and setRotation through invoker methods so other code can call
 * them on a camera instance.
 */
package com.eltemex.ringo_terraria_core.mixin.accessor;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Camera.class)
public interface CameraAccessor {
    @Invoker("move")
    void invokeMove(double forward, double up, double right);

    @Invoker("setRotation")
    void invokeSetRotation(float yRot, float xRot);
}
