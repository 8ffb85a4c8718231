// Stand-in for Forge's SimpleChannel: client and server share the process, so a sent message is encoded to bytes and handed to the other side's decoder and handler at once.
package net.minecraftforge.network.simple;

import com.mojang.logging.LogUtils;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import org.slf4j.Logger;

public class SimpleChannel {
    private static final Logger LOGGER = LogUtils.getLogger();
    /** The server player the in-process client is connected as (set by the host or a test); null means none. */
    public static ServerPlayer clientPlayer;

    /** Every delivery on this channel in order: one entry per receiving player. */
    public final List<Sent> sent = new ArrayList<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();

    /** player: the receiver of a packet to a client, the sender of one to the server; received: the decoded message, null if dropped. */
    public record Sent(NetworkDirection direction, ServerPlayer player, Object message, byte[] bytes, Object received, boolean handled) {}

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index out of byte range: " + index);
        Message<M> message = new Message<>(index, encoder, decoder, handler, direction);
        byIndex.put(index, message);
        byType.put(type, message);
    }

    /** The registered messages by index, for the loader's listing. */
    public List<String> describe() {
        return byType.entrySet().stream().sorted(java.util.Comparator.comparingInt(e -> e.getValue().index()))
                .map(e -> e.getValue().index() + " " + e.getKey().getSimpleName() + e.getValue().direction().map(d -> " " + d).orElse("")).toList();
    }

    public <M> void sendToServer(M message) {
        deliver(NetworkDirection.PLAY_TO_SERVER, clientPlayer, message);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.receivers().get()) deliver(target.direction(), player, message);
    }

    @SuppressWarnings("unchecked")
    private void deliver(NetworkDirection direction, ServerPlayer player, Object message) {
        Message<Object> out = (Message<Object>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(out.index());
        out.encoder().accept(message, new FriendlyByteBuf(buf));
        byte[] bytes = ByteBufUtil.getBytes(buf);

        ByteBuf in = Unpooled.wrappedBuffer(bytes);
        Message<Object> entry = (Message<Object>) byIndex.get((int) in.readUnsignedByte());
        Object received = null;
        boolean handled = false;
        if (entry.direction().isPresent() && entry.direction().get() != direction) {
            LOGGER.error("Dropped message {} sent {}, registered for {}", message.getClass().getName(), direction, entry.direction().get());
        } else {
            received = entry.decoder().apply(new FriendlyByteBuf(in));
            NetworkEvent.Context context = new NetworkEvent.Context(direction, direction == NetworkDirection.PLAY_TO_SERVER ? player : null);
            entry.handler().accept(received, () -> context);
            handled = context.getPacketHandled();
        }
        sent.add(new Sent(direction, player, message, bytes, received, handled));
    }
}
