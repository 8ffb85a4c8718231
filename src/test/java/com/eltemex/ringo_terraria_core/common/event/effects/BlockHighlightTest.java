/*
 * Places tagged and registered blocks in a client level, runs client ticks so the highlight
 * handlers scan nearby chunks, then renders one frame and reads back the cubes that were drawn.
 * Biome Sight draws through the shared Tesselator, while Spelunker and Dangersense share one draw
 * of the blockHighlight render type, and cubes turns either vertex list into a map from block
 * position to colour. The client, Tesselator and buffers outlive each test, so tests remove their
 * effects and tick once, and the after-each hook disconnects and clears both draw records.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.client.render.RCRenderTypes;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.tags.RCBlockTags;
import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BlockHighlightTest {

    /**
     * The buffer source is fetched once and kept; its drawn list is cleared for every frame and
     * after every test.
     */
    private static final MultiBufferSource.BufferSource BUFFERS = Minecraft.m_91087_().m_91269_().m_110104_();

    @AfterEach
    void disconnect() {
        TestHost.disconnect();
        Tesselator.m_85913_().draws.clear();
        BUFFERS.drawn.clear();
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static void frame() {
        // Clears both draw records before posting the render stage, so each assertion sees only
        // this frame's draws.
        Tesselator.m_85913_().draws.clear();
        BUFFERS.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS,
                Minecraft.m_91087_().f_91060_, new PoseStack(), 0));
    }

    /** Each drawn cube by its lowest corner, which both handlers emit first of its 24 vertices, with its colour. */
    private static Map<BlockPos, List<Integer>> cubes(List<Vertex> vertices) {
        Map<BlockPos, List<Integer>> cubes = new HashMap<>();
        // Steps one whole cube at a time; with 48 vertices it reads indices 0 and 24.
        for (int i = 0; i < vertices.size(); i += 24) {
            Vertex v = vertices.get(i);
            cubes.put(BlockPos.m_274561_(v.x(), v.y(), v.z()), List.of(v.r(), v.g(), v.b(), v.a()));
        }
        // Fails if the count is not a multiple of 24 or if two cubes share a lowest corner, since
        // either leaves fewer map entries than cubes.
        assertEquals(vertices.size(), cubes.size() * 24);
        return cubes;
    }

    private static void bind(Block block, TagKey<Block> tag) {
        // Replaces the tag's contents with this block's registry key alone.
        tag.bind(Set.of(ForgeRegistries.BLOCKS.getKey(block)));
    }

    @Test
    void biomeSightTintsTaggedBlocksWithinTheRadiusUntilTheEffectEnds() {
        bind(RCBlocks.EBONSTONE.get(), RCBlockTags.CORRUPTION_BLOCKS);
        bind(RCBlocks.CRIMSTONE.get(), RCBlockTags.CRIMSON_BLOCKS);
        LocalPlayer me = TestHost.localPlayer(-0.5, 64, 8);
        Level level = me.m_9236_();
        // The player at x -0.5, z 8 stands in chunk -1, 0; the blocks sit in chunks 0, 0, then -1,
        // 1, then 1, 0.
        level.m_46597_(new BlockPos(3, 10, 3), RCBlocks.EBONSTONE.get().m_49966_());
        level.m_46597_(new BlockPos(-5, 70, 20), RCBlocks.CRIMSTONE.get().m_49966_());
        level.m_46597_(new BlockPos(20, 64, 0), RCBlocks.EBONSTONE.get().m_49966_());
        me.m_7292_(new MobEffectInstance(RCEffects.BIOME_SIGHT.get(), 200));

        // Radius 1 is 9 chunks around chunk -1 (x = -0.5), scanned two a tick; the block in chunk 1 stays out.
        ticks(5);
        // Five ticks at two chunks each cover 10 chunks, at least the 9 in the radius, so the scan
        // is complete by this frame.
        frame();
        assertEquals(Map.of(new BlockPos(3, 10, 3), List.of(200, 100, 240, 76), new BlockPos(-5, 70, 20), List.of(255, 100, 100, 76)),
                cubes(Tesselator.m_85913_().draws.get(0).vertices()));
        // A block no longer tagged is dropped, so it stays out even once tagged again.
        level.m_46597_(new BlockPos(3, 10, 3), Blocks.f_50069_.m_49966_());
        // This frame, run while the block is plain stone, is what removes it from the results; no
        // tick runs before it is tagged again.
        frame();
        level.m_46597_(new BlockPos(3, 10, 3), RCBlocks.EBONSTONE.get().m_49966_());
        frame();
        assertEquals(Set.of(new BlockPos(-5, 70, 20)), cubes(Tesselator.m_85913_().draws.get(0).vertices()).keySet());
        assertFalse(Tesselator.m_85913_().draws.get(0).depthTest());

        // After the effect ends and one tick runs, the scan results are gone: adding the effect
        // back without ticking draws nothing.
        me.m_21195_(RCEffects.BIOME_SIGHT.get());
        ticks(1);
        me.m_7292_(new MobEffectInstance(RCEffects.BIOME_SIGHT.get(), 200));
        frame();
        assertTrue(Tesselator.m_85913_().draws.isEmpty());
        me.m_21195_(RCEffects.BIOME_SIGHT.get());
        ticks(1);
    }

    @Test
    void spelunkerAndDangersenseDrawRegisteredBlocksInTheirColoursWithinTheirRadius() {
        LocalPlayer me = TestHost.localPlayer(-0.5, 64, 8);
        Level level = me.m_9236_();
        level.m_46597_(new BlockPos(2, -40, 2), Blocks.f_50089_.m_49966_());
        level.m_46597_(new BlockPos(-5, 64, 20), Blocks.f_50087_.m_49966_());
        level.m_46597_(new BlockPos(-2, 60, 1), Blocks.f_50077_.m_49966_());
        level.m_46597_(new BlockPos(1, 60, 1), Blocks.f_50077_.m_49966_());
        me.m_7292_(new MobEffectInstance(RCEffects.SPELUNKER.get(), 200));
        me.m_7292_(new MobEffectInstance(RCEffects.DANGERSENSE.get(), 200));
        int dangerRadius = RCEffectsConfig.dangersenseChunkRadius;
        // The radius is static config, so finally restores it; it only needs to hold while the
        // ticks scan.
        RCEffectsConfig.dangersenseChunkRadius = 0;
        try {
            ticks(5);
        } finally {
            RCEffectsConfig.dangersenseChunkRadius = dangerRadius;
        }
        frame();
        // Cubes from both effects arrive in a single draw of the blockHighlight render type.
        assertEquals(1, BUFFERS.drawn.size());
        assertSame(RCRenderTypes.blockHighlight(), BUFFERS.drawn.get(0).getKey());
        // The TNT in chunk 0 lies outside Dangersense's radius of 0 around chunk -1 (x = -0.5).
        assertEquals(Map.of(new BlockPos(2, -40, 2), List.of(0x48, 0xEA, 0xD3, 76), new BlockPos(-5, 64, 20), List.of(0xFF, 0xD7, 0, 76),
                new BlockPos(-2, 60, 1), List.of(0xFF, 0, 0, 76)), cubes(BUFFERS.drawn.get(0).getValue().vertices));

        // Replacing the ore and dropping Dangersense before the same tick removes both the ore's
        // cube and the cube at -2, 60, 1.
        level.m_46597_(new BlockPos(2, -40, 2), Blocks.f_50069_.m_49966_());
        me.m_21195_(RCEffects.DANGERSENSE.get());
        ticks(1);
        frame();
        assertEquals(Map.of(new BlockPos(-5, 64, 20), List.of(0xFF, 0xD7, 0, 76)), cubes(BUFFERS.drawn.get(0).getValue().vertices));
        me.m_21195_(RCEffects.SPELUNKER.get());
        ticks(1);
        frame();
        assertTrue(BUFFERS.drawn.isEmpty());
    }

    @Test
    void bothScanAChunkAgainWhenItLoadsInTheLevelThePlayerMovesTo() {
        bind(RCBlocks.EBONSTONE.get(), RCBlockTags.CORRUPTION_BLOCKS);
        LocalPlayer me = TestHost.localPlayer(8, 64, 8);
        me.m_7292_(new MobEffectInstance(RCEffects.BIOME_SIGHT.get(), 2000));
        me.m_7292_(new MobEffectInstance(RCEffects.SPELUNKER.get(), 2000));
        // Two hundred ticks let both scans finish in the first level before the switch.
        ticks(200);

        // The player keeps both effects in the next level, whose chunk 0, 0 arrives holding an ebonstone and a diamond ore.
        Minecraft mc = Minecraft.m_91087_();
        // The level and the player are replaced directly on the client, and the new player is
        // given both effects again.
        mc.f_91073_ = new ClientLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether")));
        mc.f_91073_.m_46597_(new BlockPos(3, 10, 3), RCBlocks.EBONSTONE.get().m_49966_());
        mc.f_91073_.m_46597_(new BlockPos(4, 10, 3), Blocks.f_50089_.m_49966_());
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        mc.f_91074_.m_6034_(8, 64, 8);
        mc.f_91074_.m_7292_(new MobEffectInstance(RCEffects.BIOME_SIGHT.get(), 2000));
        mc.f_91074_.m_7292_(new MobEffectInstance(RCEffects.SPELUNKER.get(), 2000));
        // Loading chunk 0, 0 here, after both blocks were placed in it, is what must start the new
        // scan.
        mc.f_91073_.m_6325_(0, 0);
        ticks(200);
        frame();
        // Each effect draws only its own block: the ebonstone through the Tesselator, the ore
        // through the highlight buffer.
        assertEquals(Set.of(new BlockPos(3, 10, 3)), cubes(Tesselator.m_85913_().draws.get(0).vertices()).keySet());
        assertEquals(Set.of(new BlockPos(4, 10, 3)), cubes(BUFFERS.drawn.get(0).getValue().vertices).keySet());

        mc.f_91074_.m_21195_(RCEffects.BIOME_SIGHT.get());
        mc.f_91074_.m_21195_(RCEffects.SPELUNKER.get());
        ticks(1);
    }
}
