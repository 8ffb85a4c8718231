// Stand-in for Minecraft's LevelChunkSection: a live view of a 16x16x16 cube of a level's blocks.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final Level level;
    private final ChunkPos chunk;
    private final int bottomY;

    public LevelChunkSection(Level level, ChunkPos chunk, int bottomY) {
        this.level = level;
        this.chunk = chunk;
        this.bottomY = bottomY;
    }

    public BlockState m_62982_(int x, int y, int z) {
        return level.m_8055_(new BlockPos(chunk.m_45604_() + x, bottomY + y, chunk.m_45605_() + z));
    }

    /**
     * Any block the level has stored in this cube makes the section non-empty here, whatever its
     * state. Minecraft counts only non-air blocks.
     */
    public boolean m_188008_() {
        return level.blocks.keySet().stream().noneMatch(p -> p.m_123342_() >> 4 == bottomY >> 4
                && p.m_123341_() >> 4 == chunk.f_45578_ && p.m_123343_() >> 4 == chunk.f_45579_);
    }
}
