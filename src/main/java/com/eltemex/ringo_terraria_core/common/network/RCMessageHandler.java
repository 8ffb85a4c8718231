/*
 * Owns the mod's packet channel, built once through the base class under the id messages and
 * PROTOCOL_VERSION. It registers three packet types, each with its direction and its decoder.
 */
package com.eltemex.ringo_terraria_core.common.network;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.network.client.EffectSyncPacket;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket;
import com.eltemex.ringo_terraria_core.common.network.server.ToggleGravityPacket;

import net.minecraftforge.network.simple.SimpleChannel;

public class RCMessageHandler extends RCBasePacketHandler {
    private static final String PROTOCOL_VERSION = "1.0";

    /**
     * The channel is set up when the handler is constructed, before registerPackets or getChannel
     * can use it.
     */
    private final SimpleChannel channel = createChannel(RingoTerrariaCore.id("messages"), PROTOCOL_VERSION);


    @Override
    protected SimpleChannel getChannel() {
        return channel;
    }

    @Override
    public void registerPackets() {
        // Effect state flows from server to client, while the two requests below go from client to
        // server, where their handlers read the sender.
        registerServerToClient(EffectSyncPacket.class, EffectSyncPacket::decode);
        registerClientToServer(FeatherfallHoverPacket.class, FeatherfallHoverPacket::decode);
        registerClientToServer(ToggleGravityPacket.class, ToggleGravityPacket::decode);

    }
}
