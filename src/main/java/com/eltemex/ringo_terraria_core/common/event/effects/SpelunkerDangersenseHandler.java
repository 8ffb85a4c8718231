/*
 * Two independent Sense records, one per effect, share one flow. On each client tick at END, every
 * chunk in the square around the player is queued once, and a few queued chunks are scanned,
 * storing the packed positions of matching blocks. At the stage after translucent blocks, each
 * stored block is drawn as a coloured cube, with both senses writing into one buffer. A chunk load
 * removes that chunk from the queued set, so the next tick's square pass queues it again.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.eltemex.ringo_terraria_core.api.util.dangersense.DangersenseRegistry;
import com.eltemex.ringo_terraria_core.api.util.spelunker.SpelunkerRegistry;
import com.eltemex.ringo_terraria_core.client.render.RCRenderTypes;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import it.unimi.dsi.fastutil.longs.LongIterator;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Client-only Spelunker and Dangersense, in the form of BiomeSightHandler: while the local player
 * has the effect, the chunks within its config radius are scanned (two a tick) for registered
 * blocks, and each is drawn through walls with RCRenderTypes.blockHighlight() in its registry
 * colour.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class SpelunkerDangersenseHandler {

    /**
     * At most two queued chunks are read per tick. A radius of 4 gives a 9 by 9 square of 81
     * chunks, which takes 41 ticks to scan.
     */
    private static final int CHUNKS_PER_TICK = 2;
    /** 0.3 of 255, the alpha Biome Sight uses. */
    private static final int ALPHA = 76;
    /** Corners of the six faces of the unit cube, four a face. */
    private static final int[][] CUBE = {
        {0, 0, 0}, {1, 0, 0}, {1, 0, 1}, {0, 0, 1}, {0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0},
        {0, 0, 0}, {0, 1, 0}, {1, 1, 0}, {1, 0, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1},
        {0, 0, 0}, {0, 0, 1}, {0, 1, 1}, {0, 1, 0}, {1, 0, 0}, {1, 1, 0}, {1, 1, 1}, {1, 0, 1}
    };

    /**
     * Both senses use -1 to mean a block is not wanted, and scan and render both skip on any
     * negative result. List order sets the order of ticking and drawing.
     */
    private static final List<Sense> SENSES = List.of(
            new Sense(RCEffects.SPELUNKER, () -> RCEffectsConfig.spelunkerChunkRadius, state -> {
                SpelunkerRegistry.BlockEntry entry = SpelunkerRegistry.getEntry(state);
                // A found entry's colour is used as it is, so a colour only counts as a match if
                // it is non-negative.
                return entry == null ? -1 : entry.color();
            }),
            new Sense(RCEffects.DANGERSENSE, () -> RCEffectsConfig.dangersenseChunkRadius,
                    state -> DangersenseRegistry.isDangerous(state) ? DangersenseRegistry.DANGER_COLOR : -1));

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // The tick only runs at END and only while both the client player and the client level
        // exist; otherwise every sense keeps its state.
        if (event.phase != TickEvent.Phase.END || mc.f_91074_ == null || mc.f_91073_ == null) return;
        for (Sense sense : SENSES) sense.tick(mc.f_91074_, mc.f_91073_);
    }

    /** A chunk that loads on the client again, or in the level the player moved to, is scanned again. */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!event.getLevel().m_5776_()) return;
        ChunkPos pos = event.getChunk().m_7697_();
        // Removing the packed key makes the next tick's square loop treat the chunk as new and
        // queue it again. Positions found earlier stay highlighted, and because highlighted is a
        // set, a rescan adds no duplicates.
        for (Sense sense : SENSES) sense.queuedChunks.remove(ChunkPos.m_45589_(pos.f_45578_, pos.f_45579_));
    }

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // The early return skips pushing the pose and opening the buffer when nothing would be
        // drawn.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || mc.f_91074_ == null
                || mc.f_91073_ == null || SENSES.stream().allMatch(sense -> sense.highlighted.isEmpty())) return;

        Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();
        // Vertices are given in world block coordinates, so the pose is moved by the negated
        // camera position. A block corner at x = 100 seen from a camera at x = 98.5 ends up at
        // 1.5.
        poseStack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        // One consumer serves both senses, and the batch for this render type is ended once, after
        // both have written.
        VertexConsumer consumer = buffers.m_6299_(RCRenderTypes.blockHighlight());
        for (Sense sense : SENSES) sense.render(mc.f_91074_, mc.f_91073_, consumer, matrix);
        buffers.m_109912_(RCRenderTypes.blockHighlight());
        poseStack.m_85849_();
    }

    /**
     * One effect's state: the packed positions of the blocks found and the chunks queued since the
     * effect began or they last loaded. color gives a block's 0xRRGGBB colour, or -1 when the
     * block is not registered.
     */
    private record Sense(Supplier<MobEffect> effect, IntSupplier radius, ToIntFunction<BlockState> color,
                         LongOpenHashSet highlighted, LongOpenHashSet queuedChunks, Queue<ChunkPos> pending) {

        Sense(Supplier<MobEffect> effect, IntSupplier radius, ToIntFunction<BlockState> color) {
            // Each sense starts with its own empty sets and its own empty queue.
            this(effect, radius, color, new LongOpenHashSet(), new LongOpenHashSet(), new ArrayDeque<>());
        }

        void tick(LocalPlayer player, ClientLevel level) {
            // Losing the effect resets everything, so gaining it again rescans from scratch.
            if (!player.m_21023_(effect.get())) {
                highlighted.clear();
                queuedChunks.clear();
                pending.clear();
                return;
            }
            // The radius is read from the config on every tick. A smaller radius stops new far
            // chunks being queued, but blocks already found there stay highlighted.
            int r = radius.getAsInt();
            int playerChunkX = SectionPos.m_123171_(player.m_20183_().m_123341_());
            int playerChunkZ = SectionPos.m_123171_(player.m_20183_().m_123343_());
            for (int cx = playerChunkX - r; cx <= playerChunkX + r; cx++) {
                for (int cz = playerChunkZ - r; cz <= playerChunkZ + r; cz++) {
                    // add returns false for a chunk that is already queued, so each chunk enters
                    // pending once until the effect is lost or the chunk loads again. The square
                    // is 2r+1 chunks on a side, so r = 2 queues 25 chunks on the first tick.
                    if (queuedChunks.add(ChunkPos.m_45589_(cx, cz))) pending.add(new ChunkPos(cx, cz));
                }
            }
            // A chunk lookup that returns null drops the chunk from pending but leaves it in
            // queuedChunks. It is only queued again after onChunkLoad removes it.
            for (int i = 0; i < CHUNKS_PER_TICK && !pending.isEmpty(); i++) {
                ChunkPos cp = pending.poll();
                LevelChunk chunk = level.m_7726_().m_62227_(cp.f_45578_, cp.f_45579_, false);
                if (chunk != null) scan(chunk);
            }
        }

        void scan(LevelChunk chunk) {
            LevelChunkSection[] sections = chunk.m_7103_();
            for (int s = 0; s < sections.length; s++) {
                // A null section, or one for which m_188008_ is true, is skipped without reading
                // any of its states.
                if (sections[s] == null || sections[s].m_188008_()) continue;
                int baseY = SectionPos.m_123223_(chunk.m_151560_() + s);
                for (int x = 0; x < 16; x++) {
                    for (int y = 0; y < 16; y++) {
                        for (int z = 0; z < 16; z++) {
                            // Each of the section's 16 × 16 × 16 = 4096 states goes through the
                            // sense's colour function. Only non-negative results are stored, as a
                            // packed world position.
                            if (color.applyAsInt(sections[s].m_62982_(x, y, z)) >= 0) {
                                highlighted.add(BlockPos.m_121882_(chunk.m_7697_().m_45604_() + x, baseY + y, chunk.m_7697_().m_45605_() + z));
                            }
                        }
                    }
                }
            }
        }

        void render(LocalPlayer player, ClientLevel level, VertexConsumer consumer, Matrix4f matrix) {
            // Without the effect nothing is drawn; the next tick clears this sense's sets.
            if (!player.m_21023_(effect.get())) return;
            for (LongIterator it = highlighted.iterator(); it.hasNext(); ) {
                long packed = it.nextLong();
                // The colour comes from the block at the position now, not from the scan, so a
                // block that has changed shows its current colour or, if no longer wanted, is
                // removed.
                int rgb = color.applyAsInt(level.m_8055_(BlockPos.m_122022_(packed)));
                // A block that is no longer registered is dropped, not drawn.
                if (rgb < 0) {
                    it.remove();
                    continue;
                }
                // Each block gives 24 vertices, six quads, all sharing one colour and ALPHA. The
                // shifts take the red, green and blue bytes of 0xRRGGBB, so 0xFF8000 becomes 255,
                // 128, 0.
                for (int[] c : CUBE) {
                    consumer.m_252986_(matrix, BlockPos.m_121983_(packed) + c[0], BlockPos.m_122008_(packed) + c[1], BlockPos.m_122015_(packed) + c[2])
                            .m_6122_(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, ALPHA).m_5752_();
                }
            }
        }
    }
}
