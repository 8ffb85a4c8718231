// Stand-in for Minecraft's Level: holds blocks, block entities and entities in maps, with time, weather and scheduled ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.ChunkEvent;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public final boolean isClientSide;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    /** Placed blocks; a position that is absent holds air. */
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    /** The live player list, as the host keeps it: a player leaves it when removed or moved to another level. */
    public final List<Player> players = new ArrayList<>();
    /** Biomes by 4x4x4 cell (see biomeCell); other cells have defaultBiome. */
    public final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    public Holder<Biome> defaultBiome = Holder.Reference.of(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")));
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final Set<ChunkPos> loadedChunks = new HashSet<>();
    public long gameTime;
    public long dayTime;
    public boolean raining;

    public record ScheduledTick(BlockPos pos, Block block, long dueTime) {}

    /** A played sound; everyone hears it but player, when one is given. */
    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        this.isClientSide = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public int m_141937_() {
        // Fixed at -64 to 320 whatever the dimension, whereas Minecraft reads the heights from the
        // dimension type.
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    // Day from time-of-day 0 (sunrise) until 13000 (nightfall).
    public boolean m_46461_() {
        // Minecraft instead uses the sky darkening, and is never day in a fixed-time dimension.
        return Math.floorMod(dayTime, 24000L) < 13000L;
    }

    public boolean m_46462_() {
        return !m_46461_();
    }

    public boolean m_46471_() {
        return raining;
    }

    // Rain reaches a position when it rains and nothing but air is at or above it.
    public boolean m_46758_(BlockPos pos) {
        // The biome is ignored, whereas Minecraft also needs the biome there to have rain rather
        // than snow or none.
        return raining && m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_()) <= pos.m_123342_();
    }

    public static BlockPos biomeCell(BlockPos pos) {
        return new BlockPos(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2);
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return biomes.getOrDefault(biomeCell(pos), defaultBiome);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /**
     * The flags are ignored, whereas Minecraft uses them to choose neighbour updates and client
     * notification.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        BlockPos at = pos.m_7949_();
        if (state.m_60795_()) blocks.remove(at); else blocks.put(at, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, at, state, false);
            state.m_60734_().m_6807_(state, this, at, old, false);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(at);
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(at, state);
                if (blockEntity != null) m_151523_(blockEntity);
            } else {
                blockEntity.m_155250_(state);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always leaves air, whereas Minecraft leaves the block of the fluid there, so a
        // waterlogged block becomes water.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // No clients in the stand-in: nothing to send.
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }

    /** A tick already waiting for the same block at the same position is kept, not doubled. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos at = pos.m_7949_();
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block)) {
            scheduledTicks.add(new ScheduledTick(at, block, gameTime + delay));
        }
    }

    // Any neighbour that sends a redstone signal this way powers the position.
    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            // Only a neighbour's own signal counts, whereas Minecraft also counts a solid
            // neighbour that is strongly powered by blocks next to it.
            if (m_8055_(neighbour).m_60746_(this, neighbour, direction) > 0) return true;
        }
        return false;
    }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            if (type.test(m_8055_(new BlockPos(x, y, z)))) return y + 1;
        }
        return m_141937_();
    }

    /** The first time a chunk is handed out, it loads: ChunkEvent.Load is posted. */
    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        LevelChunk chunk = new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
        if (loadedChunks.add(chunk.m_7697_())) MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, this));
        return chunk;
    }

    public ChunkSource m_7726_() {
        return new ChunkSource(this);
    }

    // Blocks without the no-collision property fill their whole cell.
    public boolean m_45772_(AABB box) {
        // Only blocks are checked, whereas Minecraft's check also counts colliding entities and
        // the world border.
        for (int x = (int) Math.floor(box.f_82288_); x < Math.ceil(box.f_82291_); x++) {
            for (int y = (int) Math.floor(box.f_82289_); y < Math.ceil(box.f_82292_); y++) {
                for (int z = (int) Math.floor(box.f_82290_); z < Math.ceil(box.f_82293_); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) return false;
                }
            }
        }
        return true;
    }

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        if (entity instanceof Player player) players.add(player);
        entity.onAddedToWorld();
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        Entity entity = entities.get(id);
        return entity == null || entity.m_213877_() ? null : entity;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public List<? extends Player> m_6907_() {
        return players;
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
}
