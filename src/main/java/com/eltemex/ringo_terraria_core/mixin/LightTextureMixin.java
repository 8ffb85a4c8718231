/*
 * Brightens the client lightmap while the local player has NIGHT_OWL, by editing its pixels right
 * before DynamicTexture.upload() is invoked. Each of the 16 by 16 pixels that has any channel
 * above 5 gets all three low channels multiplied by 1.5 and capped at 255. The top byte is kept
 * unchanged.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.mojang.blaze3d.platform.NativeImage;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.mixin.accessor.LightTextureAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public abstract class LightTextureMixin {

    /**
     * Shifting BEFORE the upload call means the edits land after this update has written the
     * pixels but before they are sent. The effect is therefore reapplied on every
     * updateLightTexture call.
     */
    @Inject(method = "updateLightTexture", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/texture/DynamicTexture;upload()V", shift = At.Shift.BEFORE))
    private void onBeforeUpload(float partialTicks, CallbackInfo ci) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        if (player != null && player.m_21023_(RCEffects.NIGHT_OWL.get())) {

            LightTextureAccessor accessor = (LightTextureAccessor) (Object) this;
            NativeImage image = accessor.getLightPixels();

            final float brightnessBoost = 1.5f;

            for (int x = 0; x < 16; ++x) {
                for (int y = 0; y < 16; ++y) {
                    int pixel = image.m_84985_(x, y);

                    // All three channels get the same factor, so which byte is labelled r and
                    // which is labelled b makes no difference to the result.
                    int r = (pixel >> 16) & 0xFF;
                    int g = (pixel >> 8) & 0xFF;
                    int b = (pixel) & 0xFF;
                    // Pixels with every channel at 5 or below are left as they are, so near-black
                    // stays dark. For example, a channel at 100 becomes 150, while one at 200
                    // becomes 300 and is capped to 255.
                    if (r > 5 || g > 5 || b > 5) {
                        r = Math.min((int) (r * brightnessBoost), 255);
                        g = Math.min((int) (g * brightnessBoost), 255);
                        b = Math.min((int) (b * brightnessBoost), 255);

                        // The 0xFF000000 mask carries the original top byte over unchanged.
                        int newPixel = (pixel & 0xFF000000) | (r << 16) | (g << 8) | b;
                        image.m_84988_(x, y, newPixel);
                    }
                }
            }
        }
    }
}
