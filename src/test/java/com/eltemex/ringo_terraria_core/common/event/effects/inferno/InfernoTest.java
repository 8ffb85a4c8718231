/*
 * Tests the Inferno effect on both sides. On the server, an END-phase server tick event affects a
 * mob near a player who has the effect on tick 5 but not on tick 4, and leaves a farther mob and
 * the player alone. On the client, a render stage event draws one orange triangle-strip sphere for
 * the local player and for each player synced as having the effect. The shared Tesselator draw
 * list is read for the checks and cleared after each test.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.inferno;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.network.client.EffectSyncPacket;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class InfernoTest {

    @AfterEach
    void disconnect() {
        TestHost.disconnect();
        // Clearing the shared draw list keeps later tests' draw counts from including these
        // spheres.
        Tesselator.m_85913_().draws.clear();
    }

    @Test
    void serverSetsNeighboursOnFireEveryFiveTicks() {
        ServerLevel level = TestHost.overworld();
        MinecraftServer server = level.m_7654_();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        server.m_6846_().m_11314_().add(player);
        player.m_7292_(new MobEffectInstance(RCEffects.INFERNO.get(), 200));
        // near is 3.5 blocks from the player and far is 6, bracketing the effect's reach.
        Mob near = TestHost.mob(level, EntityType.f_20501_, 3.5, 64, 0);
        Mob far = TestHost.mob(level, EntityType.f_20501_, 6, 64, 0);

        // tickCount is set directly: on tick 4 near's value stays false, and on tick 5 it turns
        // true.
        server.tickCount = 4;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        assertFalse(near.m_6060_());
        server.tickCount = 5;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        assertTrue(near.m_6060_());
        assertFalse(far.m_6060_());
        // The player with the effect is not affected itself.
        assertFalse(player.m_6060_());
    }

    @Test
    void clientDrawsOrangeSpheresAroundTheLocalAndSyncedPlayers() {
        LocalPlayer me = TestHost.localPlayer(100, 64, 0);
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        LocalPlayer other = new LocalPlayer(level);
        other.m_6034_(110, 64, 0);
        level.m_7967_(other);
        me.m_7292_(new MobEffectInstance(RCEffects.INFERNO.get(), 200));
        // The sync packet marks other as having the effect on this client, and the finally block
        // undoes it so later client tests see no leftover flag.
        RingoTerrariaCore.packetHandler().sendToPlayer(new EffectSyncPacket(other.m_19879_(), true), SimpleChannel.clientPlayer);
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        // With the camera at me, vertex positions come out relative to me's eyes.
        camera.setup(level, me, false, false, 0);
        try {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS,
                    Minecraft.m_91087_().f_91060_, new PoseStack(), 1));
        } finally {
            // Sending false for other clears the flag this client holds for it.
            ClientEventHandler.handleEffectSync(new EffectSyncPacket(other.m_19879_(), false));
            // The camera goes back to the origin, where the other client tests expect it.
            me.m_6034_(0, -me.m_20192_(), 0);
            camera.setup(level, me, false, false, 0);
        }
        List<Tesselator.Draw> draws = Tesselator.m_85913_().draws;
        // There are two draws: one for me, who has the effect locally, and one for other, whose
        // flag was synced; their first x values, 0 and 10, are players at x 100 and 110 seen from
        // a camera at x 100.
        assertEquals(2, draws.size());
        for (Tesselator.Draw draw : draws) {
            assertEquals(VertexFormat.Mode.TRIANGLE_STRIP, draw.mode());
            // Each sphere has 49 × 49 × 2 = 4802 vertices.
            assertEquals(49 * 49 * 2, draw.vertices().size());
            Vertex top = draw.vertices().get(0);
            // The colour is (255, 102, 0) with alpha 63, about a quarter opaque since 63 / 255 ≈
            // 0.25.
            assertEquals(List.of(255, 102, 0, 63), List.of(top.r(), top.g(), top.b(), top.a()));
            // The first vertex is the top of the sphere: radius 2 above the player's position,
            // less the eye height because the camera sits at the eyes.
            assertEquals(2 - me.m_20192_(), top.y(), 1e-4);
        }
        // One sphere is centred on each player, with a radius of 2, relative to the camera at the local player's eyes.
        assertEquals(List.of(0f, 10f), draws.stream().map(d -> d.vertices().get(0).x()).sorted().toList());
    }
}
