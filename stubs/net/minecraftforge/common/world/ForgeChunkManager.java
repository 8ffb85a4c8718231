// Stand-in for Forge's ForgeChunkManager: keeps forced-chunk tickets per level, mod and owner entity; the host replays them on reload.
package net.minecraftforge.common.world;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public class ForgeChunkManager {
    private static final Map<String, LoadingValidationCallback> CALLBACKS = new HashMap<>();
    /** level -> mod id -> owner UUID -> chunk (ChunkPos long) -> ticking */
    private static final Map<ServerLevel, Map<String, Map<UUID, Map<Long, Boolean>>>> TICKETS = new WeakHashMap<>();

    public static synchronized void setForcedChunkLoadingCallback(String modId, LoadingValidationCallback callback) {
        CALLBACKS.put(modId, callback);
    }

    /** Adds or removes the owner's ticket on the chunk; returns whether anything changed. */
    public static synchronized boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        Map<UUID, Map<Long, Boolean>> owners = TICKETS.computeIfAbsent(level, l -> new HashMap<>()).computeIfAbsent(modId, m -> new HashMap<>());
        long chunk = ChunkPos.m_45589_(chunkX, chunkZ);
        if (add) {
            return !Boolean.valueOf(ticking).equals(owners.computeIfAbsent(owner.m_20148_(), u -> new HashMap<>()).put(chunk, ticking));
        }
        Map<Long, Boolean> chunks = owners.get(owner.m_20148_());
        boolean removed = chunks != null && chunks.remove(chunk) != null;
        if (chunks != null && chunks.isEmpty()) owners.remove(owner.m_20148_());
        return removed;
    }

    /** The entity-owned tickets a mod holds in a level (a copy). */
    public static synchronized Map<UUID, Map<Long, Boolean>> getEntityTickets(ServerLevel level, String modId) {
        return Map.copyOf(TICKETS.getOrDefault(level, Map.of()).getOrDefault(modId, Map.of()));
    }

    /** Host side: plays "saved tickets reloaded" for a level, letting each mod's callback check its tickets. */
    public static synchronized void reload(ServerLevel level) {
        TICKETS.getOrDefault(level, Map.of()).forEach((modId, owners) -> {
            LoadingValidationCallback callback = CALLBACKS.get(modId);
            if (callback != null) callback.validateTickets(level, new TicketHelper(owners));
        });
    }

    @FunctionalInterface
    public interface LoadingValidationCallback {
        void validateTickets(ServerLevel level, TicketHelper ticketHelper);
    }

    public static class TicketHelper {
        private final Map<UUID, Map<Long, Boolean>> owners;

        TicketHelper(Map<UUID, Map<Long, Boolean>> owners) {
            this.owners = owners;
        }

        public Map<UUID, Map<Long, Boolean>> getEntityTickets() {
            return Map.copyOf(owners);
        }

        public void removeAllTickets(UUID owner) {
            owners.remove(owner);
        }
    }
}
