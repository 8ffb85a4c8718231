// Stand-in for Minecraft's MobCategory: the spawn group of an entity type, with its per-chunk cap.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER(70), CREATURE(10), MISC(-1);

    private final int max;

    MobCategory(int max) {
        this.max = max;
    }

    public int m_21608_() {
        return max;
    }
}
