// Stand-in for Minecraft's LightTexture: a 16x16 light map filled as a grey ramp, then uploaded.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;

import net.minecraft.client.renderer.texture.DynamicTexture;

public class LightTexture {
    private final NativeImage lightPixels = new NativeImage(16, 16);
    public final DynamicTexture lightTexture = new DynamicTexture(lightPixels);

    public void updateLightTexture(float partialTicks) {
        for (int x = 0; x < 16; ++x) {
            for (int y = 0; y < 16; ++y) {
                int grey = Math.max(x, y) * 17;
                lightPixels.m_84988_(x, y, 0xFF000000 | grey << 16 | grey << 8 | grey);
            }
        }
        lightTexture.upload();
    }
}
