// Stand-in for Minecraft's UniformInt: an int drawn evenly from min..max inclusive.
package net.minecraft.util.valueproviders;

public class UniformInt extends IntProvider {
    public final int min;
    public final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt m_146622_(int min, int max) {
        if (max < min) throw new IllegalArgumentException("max " + max + " < min " + min);
        return new UniformInt(min, max);
    }
}
