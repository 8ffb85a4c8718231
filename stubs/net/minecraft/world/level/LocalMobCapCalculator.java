// Stand-in for Minecraft's LocalMobCapCalculator: mob counts per player, and whether a category may still spawn near a chunk.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobCategory;

public class LocalMobCapCalculator {
    private final Map<ServerPlayer, MobCounts> f_186498_ = new HashMap<>();
    private final ServerLevel level;

    public LocalMobCapCalculator(ServerLevel level) {
        this.level = level;
    }

    // Players (not spectating) within 128 blocks of the chunk's centre, horizontally.
    private List<ServerPlayer> m_186507_(ChunkPos chunkPos) {
        double x = chunkPos.m_45604_() + 8, z = chunkPos.m_45605_() + 8;
        return level.m_6907_().stream().filter(p -> !p.m_5833_()
                && (p.m_20185_() - x) * (p.m_20185_() - x) + (p.m_20189_() - z) * (p.m_20189_() - z) < 128.0 * 128.0).toList();
    }

    /** A mob of the category near the chunk counts for every player near it. */
    public void m_186512_(ChunkPos chunkPos, MobCategory category) {
        for (ServerPlayer player : m_186507_(chunkPos)) {
            f_186498_.computeIfAbsent(player, p -> new MobCounts()).counts.mergeInt(category, 1, Integer::sum);
        }
    }

    /** True when some nearby player has no counts yet or is under the category's cap. */
    public boolean canSpawn(MobCategory category, ChunkPos chunkPos) {
        for (ServerPlayer player : m_186507_(chunkPos)) {
            MobCounts counts = f_186498_.get(player);
            if (counts == null || counts.counts.getOrDefault(category, 0) < category.m_21608_()) return true;
        }
        return false;
    }

    static class MobCounts {
        private final Object2IntMap<MobCategory> counts = new Object2IntOpenHashMap<>();
    }
}
