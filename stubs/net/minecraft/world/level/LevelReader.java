// Stand-in for Minecraft's LevelReader: a readable level with build heights and light levels.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    int m_141937_();

    int m_151558_();

    default int m_7469_() {
        return 15;
    }

    // Forge: every position of the stand-in level is loaded; the range must overlap the build height.
    default boolean isAreaLoaded(BlockPos center, int range) {
        return center.m_123342_() + range >= m_141937_() && center.m_123342_() - range < m_151558_();
    }
}
