/*
 * Exposes the LightTexture field lightPixels through a getter so other code can read that
 * texture's NativeImage pixel buffer.
 */
package com.eltemex.ringo_terraria_core.mixin.accessor;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LightTexture.class)
public interface LightTextureAccessor {
    @Accessor("lightPixels")
    NativeImage getLightPixels();

}
