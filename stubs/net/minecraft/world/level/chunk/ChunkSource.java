// Stand-in for Minecraft's ChunkSource: hands out chunk views of its level (a chunk loads the first time it is asked for).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class ChunkSource {
    protected final Level level;

    public ChunkSource(Level level) {
        this.level = level;
    }

    public LevelChunk m_7131_(int chunkX, int chunkZ) {
        return level.m_6325_(chunkX, chunkZ);
    }

    public LevelChunk m_62227_(int chunkX, int chunkZ, boolean load) {
        return m_7131_(chunkX, chunkZ);
    }
}
