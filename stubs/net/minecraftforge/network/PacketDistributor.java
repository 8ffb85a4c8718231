// Stand-in for Forge's PacketDistributor: picks the players a server-to-client packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    /** An entity is tracked by the other players in its level within this many blocks. */
    public static final double TRACKING_RANGE = 160;

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(PacketDistributor::trackers);

    private final Function<T, List<ServerPlayer>> receivers;

    private PacketDistributor(Function<T, List<ServerPlayer>> receivers) {
        this.receivers = receivers;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(NetworkDirection.PLAY_TO_CLIENT, () -> receivers.apply(input.get()));
    }

    private static List<ServerPlayer> trackers(Entity entity) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return List.of();
        return level.m_6907_().stream().filter(p -> p != entity && p.m_20280_(entity) <= TRACKING_RANGE * TRACKING_RANGE).toList();
    }

    public record PacketTarget(NetworkDirection direction, Supplier<List<ServerPlayer>> receivers) {}
}
