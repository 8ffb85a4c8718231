// Stand-in for Minecraft's RandomSource: random numbers drawn from a java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return over(new Random());
    }

    static RandomSource m_216335_(long seed) {
        return over(new Random(seed));
    }

    private static RandomSource over(Random random) {
        return new RandomSource() {
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            public float m_188501_() {
                return random.nextFloat();
            }

            public double m_188500_() {
                return random.nextDouble();
            }
        };
    }

    int m_188503_(int bound);

    float m_188501_();

    double m_188500_();

    default double nextDouble() {
        return m_188500_();
    }

    default int m_216332_(int min, int max) {
        return min + m_188503_(max - min + 1);
    }
}
