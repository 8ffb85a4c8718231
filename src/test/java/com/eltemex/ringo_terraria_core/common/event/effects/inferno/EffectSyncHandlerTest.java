/*
 * Tests that a client tracking another player learns whether that player has the Inferno effect,
 * by counting the Inferno spheres drawn in each rendered frame. The observer connects as the
 * client, and a LocalPlayer given the target's id is added to the client level to represent the
 * target there. The client is disconnected after the test.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.inferno;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EffectSyncHandlerTest {
    private static final Minecraft MC = Minecraft.m_91087_();

    @AfterEach
    void disconnect() {
        TestHost.disconnect();
    }

    /** Renders a frame on the client and counts the Inferno spheres drawn. */
    private static int spheres() {
        // The count is a difference because the Tesselator's draw list still holds draws from
        // earlier frames.
        int before = Tesselator.m_85913_().draws.size();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS, MC.f_91060_, new PoseStack(), 0));
        return Tesselator.m_85913_().draws.size() - before;
    }

    @Test
    void trackingClientsLearnWhetherAPlayerHasInferno() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer target = TestHost.player(level, 0, 64, 0);
        target.m_7292_(new MobEffectInstance(RCEffects.INFERNO.get(), 200));
        ServerPlayer observer = TestHost.player(level, 5, 64, 0);
        TestHost.client(observer);
        LocalPlayer seen = new LocalPlayer(MC.f_91073_);
        // Sharing the target's id is what ties synced state about the target to this client
        // entity.
        seen.m_20234_(target.m_19879_());
        MC.f_91073_.m_7967_(seen);
        // Before tracking starts no sphere is drawn, although the target already has the effect.
        assertEquals(0, spheres());

        // Starting to track sends the target's current state, so one sphere appears.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(observer, target));
        assertEquals(1, spheres());
        // Removing and re-adding the effect each show up on the next frame with no new tracking
        // event.
        target.m_21195_(RCEffects.INFERNO.get());
        assertEquals(0, spheres());
        // An effect lasting 1 tick runs out on the next tick, and that expiry reaches the observer
        // as well.
        target.m_7292_(new MobEffectInstance(RCEffects.INFERNO.get(), 1));
        assertEquals(1, spheres());
        target.m_8119_();
        assertFalse(target.m_21023_(RCEffects.INFERNO.get()));
        assertEquals(0, spheres());
    }
}
