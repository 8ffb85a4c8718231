/*
 * Subclasses supply the channel through getChannel and fill it in registerPackets using the two
 * direction helpers. Both helpers lead to one private register, which encodes with
 * IRCPacket.encode, decodes with the given function and passes the unwrapped context to handle.
 * The send helpers all use that same channel, aimed at the server, at one player, or at the
 * players tracking an entity.
 */
package com.eltemex.ringo_terraria_core.common.network;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Builds a channel and registers messages on it; each message gets the next id and is handled
 * only when it arrives from its registered direction.
 */
public abstract class RCBasePacketHandler {
    /**
     * Ids start at 0 and go up by one per registration. Both sides therefore have to register the
     * same messages in the same order for the ids to match.
     */
    private int nextId = 0;

    protected abstract SimpleChannel getChannel();

    public abstract void registerPackets();

    /**
     * Both sides must run the same protocol version.
     */
    protected SimpleChannel createChannel(ResourceLocation name, String protocolVersion) {
        // The one string is sent as this side's version and is checked by plain equality against
        // the remote version, in both directions.
        return NetworkRegistry.newSimpleChannel(name, () -> protocolVersion, protocolVersion::equals, protocolVersion::equals);
    }

    protected <T extends IRCPacket> void registerServerToClient(Class<T> type, Function<FriendlyByteBuf, T> decoder) {
        register(type, decoder, NetworkDirection.PLAY_TO_CLIENT);
    }

    protected <T extends IRCPacket> void registerClientToServer(Class<T> type, Function<FriendlyByteBuf, T> decoder) {
        register(type, decoder, NetworkDirection.PLAY_TO_SERVER);
    }

    private <T extends IRCPacket> void register(Class<T> type, Function<FriendlyByteBuf, T> decoder, NetworkDirection direction) {
        // The handler does nothing beyond calling handle with the context taken from the supplier.
        getChannel().registerMessage(nextId++, type, IRCPacket::encode, decoder,
                (packet, context) -> packet.handle(context.get()), Optional.of(direction));
    }

    public void sendToServer(IRCPacket packet) {
        getChannel().sendToServer(packet);
    }

    public void sendToPlayer(IRCPacket packet, ServerPlayer player) {
        getChannel().send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /**
     * The entity itself is not among the receivers.
     */
    public void sendToAllTracking(IRCPacket packet, Entity entity) {
        getChannel().send(PacketDistributor.TRACKING_ENTITY.with(() -> entity), packet);
    }
}
