/*
 * Keeps a process-wide map from player UUID to hover mode, written and read only through static
 * methods. ConcurrentHashMap lets different threads read and write it without outside locking, and
 * entries stay until remove or clear is called.
 */
package com.eltemex.ringo_terraria_core.common.effect;

import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FeatherfallHoverState {
    private static final Map<UUID, FeatherfallHoverPacket.HoverMode> HOVER_STATES = new ConcurrentHashMap<>();

    public static void setHoverMode(UUID playerId, FeatherfallHoverPacket.HoverMode mode) {
        HOVER_STATES.put(playerId, mode);
    }

    public static FeatherfallHoverPacket.HoverMode getHoverMode(UUID playerId) {
        // Players with no entry read as SLOW, including after remove or clear.
        return HOVER_STATES.getOrDefault(playerId, FeatherfallHoverPacket.HoverMode.SLOW);
    }

    public static void remove(UUID playerId) {
        HOVER_STATES.remove(playerId);
    }

    public static void clear() {
        HOVER_STATES.clear();
    }
}
