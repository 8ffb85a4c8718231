/*
 * A server-to-client message carries an entity id and a flag for one player's effect state. encode
 * and decode move the two fields in a fixed order. handle passes the packet to ClientEventHandler,
 * which reads the fields through the getters.
 */
package com.eltemex.ringo_terraria_core.common.network.client;

import com.eltemex.ringo_terraria_core.common.event.effects.inferno.ClientEventHandler;
import com.eltemex.ringo_terraria_core.common.network.IRCPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class EffectSyncPacket implements IRCPacket {

    private final int playerId;
    private final boolean hasEffect;

    public EffectSyncPacket(int playerId, boolean hasEffect) {
        this.playerId = playerId;
        this.hasEffect = hasEffect;
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        // The work is queued through the context rather than run inline, and the side check drops
        // the packet if it is received on the server.
        context.enqueueWork(() -> {
            if (context.getDirection().getReceptionSide().isClient()) {
                ClientEventHandler.handleEffectSync(this);
            }
        });
        // The packet is marked handled at once, even though the queued work runs later.
        context.setPacketHandled(true);
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        // The fields are written as an int then a boolean, and decode must read them back in the
        // same order.
        buffer.writeInt(playerId);
        buffer.writeBoolean(hasEffect);
    }

    public static EffectSyncPacket decode(FriendlyByteBuf buffer) {
        return new EffectSyncPacket(buffer.readInt(), buffer.readBoolean());
    }

    public boolean hasEffect() { return hasEffect; }
    public int getPlayerId() { return playerId; }
}
