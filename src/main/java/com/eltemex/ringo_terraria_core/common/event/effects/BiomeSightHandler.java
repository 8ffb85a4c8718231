/*
 * Highlights blocks in the CORRUPTION_BLOCKS and CRIMSON_BLOCKS tags around the client player
 * while the RCEffects.BIOME_SIGHT check passes. Each client tick queues every chunk in the
 * configured square that is not yet in scannedChunks. It then scans at most CHUNKS_PER_TICK queued
 * chunks and stores each matching block as a packed position with a type byte in
 * highlightedBlocks. The render handler reads that map after translucent blocks, draws a
 * translucent coloured box per entry and drops entries whose block no longer matches a tag. The
 * three collections are shared static state and are cleared together once the effect check fails
 * after having passed.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.tags.RCBlockTags;

import it.unimi.dsi.fastutil.longs.Long2ByteOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongArrayList;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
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

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class BiomeSightHandler {

    /**
     * Caps how many chunks are polled from pendingChunks per tick, counting chunks that turn out
     * not to be loaded; with a radius of 4 the 81 chunks queued on the first tick take 41 ticks to
     * drain.
     */
    private static final int CHUNKS_PER_TICK = 2;

    /**
     * Type bytes stored in highlightedBlocks; 0 means neither tag and is never stored.
     */
    private static final byte TYPE_CORRUPTION = 1;
    private static final byte TYPE_CRIMSON = 2;

    /**
     * Written by scanChunk, read and pruned by onRenderWorld; scanning a block twice just
     * overwrites its entry with the same type.
     */
    private static final Long2ByteOpenHashMap highlightedBlocks = new Long2ByteOpenHashMap();
    /**
     * A chunk key is added here when the chunk is queued, so each chunk is queued at most once
     * until the set is cleared or the chunk loads again.
     */
    private static final Set<Long> scannedChunks = new HashSet<>();
    /**
     * Chunks in the order they were queued; a chunk polled while not loaded is dropped but its key
     * stays in scannedChunks.
     */
    private static final Queue<ChunkPos> pendingChunks = new ArrayDeque<>();
    /**
     * Lets the clearing run once, on the first tick the effect check fails, instead of on every
     * tick without the effect.
     */
    private static boolean hadEffect = false;

    // 腐化 #C864F0
    private static final float CORRUPT_R = 200 / 255f;
    private static final float CORRUPT_G = 100 / 255f;
    private static final float CORRUPT_B = 240 / 255f;
    // 猩红 #FF6464
    private static final float CRIMSON_R = 1.0f;
    private static final float CRIMSON_G = 100 / 255f;
    private static final float CRIMSON_B = 100 / 255f;

    /**
     * One opacity for every face; with the default blend, 0.3 of the highlight colour mixes with
     * 0.7 of what lies behind.
     */
    private static final float ALPHA = 0.3f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase acts, so queueing and scanning happen once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // With no player or level there is nothing to scan, and the stored state is left
        // untouched.
        if (player == null || mc.f_91073_ == null) return;

        // Clearing on loss of the effect makes a later activation rescan from scratch instead of
        // drawing stale blocks.
        if (!player.m_21023_(RCEffects.BIOME_SIGHT.get())) {
            if (hadEffect) {
                highlightedBlocks.clear();
                scannedChunks.clear();
                pendingChunks.clear();
                hadEffect = false;
            }
            return;
        }

        if (!hadEffect) {
            hadEffect = true;
        }

        // The loops walk a (2*radius+1) square of chunks centred on the player's chunk: radius 2
        // gives 25 chunks, radius 0 just one, and a negative radius none; a player who stays put
        // queues nothing after the first tick.
        int radius = RCEffectsConfig.biomeSightChunkRadius;
        int playerChunkX = SectionPos.m_123171_(player.m_20183_().m_123341_());
        int playerChunkZ = SectionPos.m_123171_(player.m_20183_().m_123343_());

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int cx = playerChunkX + dx;
                int cz = playerChunkZ + dz;
                // Built the same way as the key onChunkLoad removes, so a chunk load matches the
                // entry added here.
                long chunkKey = ChunkPos.m_45589_(cx, cz);
                if (!scannedChunks.contains(chunkKey)) {
                    scannedChunks.add(chunkKey);
                    pendingChunks.add(new ChunkPos(cx, cz));
                }
            }
        }

        // Runs even on ticks that queue nothing, which drains the backlog at CHUNKS_PER_TICK per
        // tick.
        processChunkBatch(mc.f_91073_);
    }

    /**
     * A chunk that loads on the client (not loaded when it was polled, loaded again, or in the
     * level the player moved to) is queued for a new scan.
     */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!event.getLevel().m_5776_()) return;
        ChunkPos pos = event.getChunk().m_7697_();
        // Only the key is removed; the chunk is queued again on the next tick if it lies in the
        // radius, and its old highlightedBlocks entries stay until overwritten or pruned by
        // rendering.
        scannedChunks.remove(ChunkPos.m_45589_(pos.f_45578_, pos.f_45579_));
    }

    private static void processChunkBatch(ClientLevel level) {
        int processed = 0;
        // A chunk that is not loaded still counts toward the limit, so a tick never handles more
        // than CHUNKS_PER_TICK entries.
        while (!pendingChunks.isEmpty() && processed < CHUNKS_PER_TICK) {
            ChunkPos cp = pendingChunks.poll();
            // A null result skips the chunk without re-queueing it; onChunkLoad is what brings it
            // back.
            LevelChunk chunk = level.m_7726_().m_62227_(cp.f_45578_, cp.f_45579_, false);
            if (chunk != null) {
                scanChunk(level, chunk);
            }
            processed++;
        }
    }

    /**
     * Tests every position of each section that passes the skip check, 4096 per section, and only
     * ever adds to highlightedBlocks; blocks that stop matching are removed later by
     * onRenderWorld.
     */
    private static void scanChunk(ClientLevel level, LevelChunk chunk) {
        int baseX = chunk.m_7697_().m_45604_();
        int baseZ = chunk.m_7697_().m_45605_();

        LevelChunkSection[] sections = chunk.m_7103_();
        for (int sIdx = 0; sIdx < sections.length; sIdx++) {
            LevelChunkSection section = sections[sIdx];
            // Null sections and those for which m_188008_ is true are skipped, saving their 4096
            // lookups.
            if (section == null || section.m_188008_()) continue;

            // The array index plus the chunk's m_151560_ value gives the section Y, which
            // SectionPos.m_123223_ turns into the base block Y that the local y is added to.
            int sectionY = chunk.m_151560_() + sIdx;
            int blockBaseY = SectionPos.m_123223_(sectionY);

            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    for (int z = 0; z < 16; z++) {
                        BlockState state = section.m_62982_(x, y, z);
                        byte type = getEvilType(state);
                        if (type != 0) {
                            long packed = BlockPos.m_121882_(baseX + x, blockBaseY + y, baseZ + z);
                            highlightedBlocks.put(packed, type);
                        }
                    }
                }
            }
        }
    }

    /**
     * Corruption is tested first, so a state in both tags is stored as TYPE_CORRUPTION.
     */
    private static byte getEvilType(BlockState state) {
        if (state.m_204336_(RCBlockTags.CORRUPTION_BLOCKS)) return TYPE_CORRUPTION;
        if (state.m_204336_(RCBlockTags.CRIMSON_BLOCKS)) return TYPE_CRIMSON;
        return 0;
    }

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        // Only the AFTER_TRANSLUCENT_BLOCKS stage draws, so the boxes are added once per frame,
        // after water and glass.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        if (highlightedBlocks.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        // The map can still hold entries on a frame after the effect check fails and before the
        // next tick clears it, so the check is repeated here.
        if (!mc.f_91074_.m_21023_(RCEffects.BIOME_SIGHT.get())) return;

        ClientLevel level = mc.f_91073_;
        Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        // The pushed pose is shifted by the negative camera position so vertices given in block
        // coordinates land relative to the camera; the matching pop comes at the end.
        poseStack.m_85836_();
        poseStack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With depth testing off, highlights show through terrain; with depth writes off, boxes do
        // not hide one another; with culling off, every face shows from inside or out. All of
        // these are restored after drawing.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);

        // Positions to prune are gathered and removed after iteration, since removing from the map
        // inside fastForEach would disturb the iteration.
        var toRemove = new LongArrayList();
        var buffer = Tesselator.m_85913_().m_85915_();
        // One QUADS batch holds every block; renderBlockFaces adds 24 vertices per block, and the
        // Tesselator call after the loop submits them all.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        highlightedBlocks.long2ByteEntrySet().fastForEach(entry -> {
            long packed = entry.getLongKey();
            byte type = entry.getByteValue();

            BlockPos pos = BlockPos.m_122022_(packed);
            // The live block state is read each frame, so a block changed since the scan is caught
            // here and not drawn.
            BlockState state = level.m_8055_(pos);

            // 方块已不再属于腐化/猩红时，渲染后移除
            if (getEvilType(state) == 0) {
                toRemove.add(packed);
                return;
            }

            int bx = BlockPos.m_121983_(packed);
            int by = BlockPos.m_122008_(packed);
            int bz = BlockPos.m_122015_(packed);

            // Any type other than TYPE_CORRUPTION gets the crimson colour; only the two types are
            // ever stored.
            float r, g, b;
            if (type == TYPE_CORRUPTION) {
                r = CORRUPT_R; g = CORRUPT_G; b = CORRUPT_B;
            } else {
                r = CRIMSON_R; g = CRIMSON_G; b = CRIMSON_B;
            }

            renderBlockFaces(buffer, matrix,
                    bx, by, bz,
                    r, g, b, ALPHA);
        });

        Tesselator.m_85913_().m_85914_();

        // Pruning runs after the batch is submitted; pruned blocks were already skipped in this
        // frame's drawing.
        toRemove.forEach(highlightedBlocks::remove);

        // Restores the render state changed above, so later rendering is unaffected.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();

        poseStack.m_85849_();
    }

    /**
     * Emits six quads, four vertices each, covering the unit cube from (x, y, z) to (x+1, y+1,
     * z+1); block (10, 64, -3) gives corners (10, 64, -3) and (11, 65, -2), and since culling is
     * off the winding of each quad hides no face.
     */
    private static void renderBlockFaces(BufferBuilder buffer, Matrix4f matrix,
                                         float x, float y, float z,
                                         float r, float g, float b, float a) {

        float x0 = x,       y0 = y,       z0 = z;
        float x1 = x + 1.0f, y1 = y + 1.0f, z1 = z + 1.0f;

        buffer.m_252986_(matrix, x0, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y0, z1).m_85950_(r, g, b, a).m_5752_();

        buffer.m_252986_(matrix, x0, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z0).m_85950_(r, g, b, a).m_5752_();

        buffer.m_252986_(matrix, x0, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z0).m_85950_(r, g, b, a).m_5752_();

        buffer.m_252986_(matrix, x0, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z1).m_85950_(r, g, b, a).m_5752_();

        buffer.m_252986_(matrix, x0, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z0).m_85950_(r, g, b, a).m_5752_();

        buffer.m_252986_(matrix, x1, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z1).m_85950_(r, g, b, a).m_5752_();
    }
}
