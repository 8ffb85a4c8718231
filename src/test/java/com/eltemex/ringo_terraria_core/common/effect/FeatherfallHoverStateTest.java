package com.eltemex.ringo_terraria_core.common.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket.HoverMode;
import org.junit.jupiter.api.Test;

class FeatherfallHoverStateTest {

    @Test
    void eachPlayerKeepsItsOwnModeAndDefaultsToSlow() {
        UUID a = UUID.randomUUID();
        UUID b = UUID.randomUUID();
        assertEquals(HoverMode.SLOW, FeatherfallHoverState.getHoverMode(a));
        FeatherfallHoverState.setHoverMode(a, HoverMode.SLOWEST);
        assertEquals(HoverMode.SLOWEST, FeatherfallHoverState.getHoverMode(a));
        assertEquals(HoverMode.SLOW, FeatherfallHoverState.getHoverMode(b));
        FeatherfallHoverState.remove(a);
        assertEquals(HoverMode.SLOW, FeatherfallHoverState.getHoverMode(a));
    }
}
