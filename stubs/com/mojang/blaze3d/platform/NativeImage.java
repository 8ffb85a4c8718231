// Stand-in for Mojang's NativeImage: pixels held in an int array.
package com.mojang.blaze3d.platform;

public class NativeImage {
    private final int width;
    private final int[] pixels;

    public NativeImage(int width, int height) {
        this.width = width;
        this.pixels = new int[width * height];
    }

    public int m_84985_(int x, int y) {
        // Unchecked bounds, unlike Mojang's, which throws outside the image.
        return pixels[x + y * width];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[x + y * width] = abgr;
    }

    public int[] copyPixels() {
        return pixels.clone();
    }
}
