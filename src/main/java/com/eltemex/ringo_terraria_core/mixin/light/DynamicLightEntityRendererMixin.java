/*
 * Raises the block light an entity is rendered with, after getBlockLightLevel returns. The value
 * becomes the largest of the original result, the entity's own luminance and the dynamic light
 * level at the position. The cast to DynamicLightSource relies on the entity mixin making every
 * entity implement it.
 */
package com.eltemex.ringo_terraria_core.mixin.light;

import com.eltemex.ringo_terraria_core.client.light.DynamicLightManager;
import com.eltemex.ringo_terraria_core.client.light.DynamicLightSource;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityRenderer.class)
public class DynamicLightEntityRendererMixin<T extends Entity> {

    @Inject(method = "getBlockLightLevel", at = @At("RETURN"), cancellable = true)
    private void ringo$onGetBlockLight(T entity, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
        if (!DynamicLightManager.shouldUpdateDynamicLight()) {
            return;
        }

        int vanilla = cir.getReturnValueI();
        int entityLuminance = ((DynamicLightSource) entity).ringo$getLuminance();

        // Full luminance already wins any maximum, so the position lookup is skipped.
        if (entityLuminance >= 15) {

            cir.setReturnValue(entityLuminance);
            return;
        }

        int posLuminance = (int) DynamicLightManager.getDynamicLightLevel(pos);

        // Example: an original 7, entity 10 and position 12.7 give max(7, 10, 12) = 12, because
        // the int cast truncates the fraction.
        cir.setReturnValue(Math.max(Math.max(vanilla, entityLuminance), posLuminance));
    }
}
