// Stand-in for Minecraft's ServerLevel: a level of a server; runs due scheduled ticks and block entity tickers, records particles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    public BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
    public final List<SentParticles> particles = new ArrayList<>();

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    /** The new level joins the server's levels under its dimension key. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        server.levels.put(dimension, this);
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /**
     * Fixed at 0, 64, 0 unless the field is set, while Minecraft reads it from the level's data.
     */
    public BlockPos m_220360_() {
        return sharedSpawnPos;
    }

    @Override
    public ServerChunkCache m_7726_() {
        // Gives a new cache on each call, where Minecraft keeps one per level.
        return new ServerChunkCache(this);
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        return entities.values().stream().filter(e -> !e.m_213877_() && e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            T cast = entity.m_213877_() ? null : test.m_141992_(entity);
            if (cast != null && filter.test(cast)) found.add(cast);
        }
        return found;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> m_6907_() {
        return (List<ServerPlayer>) (List<?>) players;
    }

    /** Records the particles; the result is the number of players they would reach. */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Counts every player in the level, while Minecraft counts only those near enough to be
        // sent the particles.
        particles.add(new SentParticles(type, x, y, z, count, dx, dy, dz, speed));
        return m_6907_().size();
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return m_8767_(type, x, y, z, count, dx, dy, dz, speed);
    }

    /** One game tick: time moves on, due scheduled ticks run (if their block is still there), then block entity tickers. */
    @SuppressWarnings("unchecked")
    public void tick() {
        // Entities do not tick here, and day time advances even where Minecraft's daylight rule
        // would stop it.
        gameTime++;
        dayTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.dueTime() <= gameTime)
                .sorted(Comparator.comparingLong(ScheduledTick::dueTime)).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) tick.block().m_213897_(state, this, tick.pos(), f_46441_);
        }
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (blockEntity.m_58901_() || !(state.m_60734_() instanceof EntityBlock block)) continue;
            BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.m_58903_());
            if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }
}
