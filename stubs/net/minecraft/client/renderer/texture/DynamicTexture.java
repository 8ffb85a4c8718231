// Stand-in for Minecraft's DynamicTexture: upload() keeps a copy of the pixels it would send.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;
    public int[] uploaded;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
    }

    public void upload() {
        uploaded = pixels.copyPixels();
    }
}
