// Stand-in for Forge's ChunkEvent: events about a chunk of a level; Load is posted when a level loads a chunk.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkEvent extends LevelEvent {
    private final LevelChunk chunk;

    public ChunkEvent(LevelChunk chunk, LevelAccessor level) {
        super(level);
        this.chunk = chunk;
    }

    public LevelChunk getChunk() {
        return chunk;
    }

    public static class Load extends ChunkEvent {
        public Load(LevelChunk chunk, LevelAccessor level) {
            super(chunk, level);
        }
    }
}
