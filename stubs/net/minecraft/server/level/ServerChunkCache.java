// Stand-in for Minecraft's ServerChunkCache: the chunk source of a server level (a chunk loads the first time it is asked for).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
    public ServerChunkCache(ServerLevel level) {
        super(level);
    }
}
