/*
 * A client-to-server message carries the hover mode the player chose. The server stores it in
 * FeatherfallHoverState, keyed by the sender's m_20148_ value.
 */
package com.eltemex.ringo_terraria_core.common.network.server;

import com.eltemex.ringo_terraria_core.common.effect.FeatherfallHoverState;
import com.eltemex.ringo_terraria_core.common.network.IRCPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class FeatherfallHoverPacket implements IRCPacket {

    public enum HoverMode {
        NORMAL,
        SLOW,
        SLOWEST
    }

    private final HoverMode mode;

    public FeatherfallHoverPacket(HoverMode mode) {
        this.mode = mode;
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        ServerPlayer player = context.getSender();
        // A null sender means the packet came from no player connection, so there is nothing to
        // key the mode by.
        if (player != null) {
            FeatherfallHoverState.setHoverMode(player.m_20148_(), mode);
        }
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // The mode goes on the wire as an enum, and decode must name the same HoverMode class to
        // read it back.
        buffer.m_130068_(mode);
    }

    public static FeatherfallHoverPacket decode(FriendlyByteBuf buffer) {
        return new FeatherfallHoverPacket(buffer.m_130066_(HoverMode.class));
    }
}
