package com.eltemex.ringo_terraria_core.common.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * A message of this mod's channel. Each implementation also has a static decode(FriendlyByteBuf)
 * that reads the fields back in the order encode wrote them.
 */
public interface IRCPacket {
    void handle(NetworkEvent.Context context);

    void encode(FriendlyByteBuf buffer);
}
