// Stand-in for Minecraft's LevelChunk: a live view of one 16x16 column of a level's blocks, in 16-high sections.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk {
    private final Level level;
    private final ChunkPos pos;

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public ChunkPos m_7697_() {
        return pos;
    }

    public int m_151560_() {
        return level.m_141937_() >> 4;
    }

    public LevelChunkSection[] m_7103_() {
        // Each call builds a new array of views over the level. Minecraft instead returns the
        // chunk's own stored sections.
        LevelChunkSection[] sections = new LevelChunkSection[(level.m_151558_() - level.m_141937_()) >> 4];
        for (int i = 0; i < sections.length; i++) {
            sections[i] = new LevelChunkSection(level, pos, (m_151560_() + i) << 4);
        }
        return sections;
    }

    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(pos);
    }
}
