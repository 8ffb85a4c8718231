/*
 * Keeps a client-side record of which entity ids carry the effect, filled from EffectSyncPacket
 * messages, and each frame draws a sphere around every recorded id that resolves to a player in
 * the current level. handleEffectSync is the write side and onRenderWorld the read side, and
 * ACTIVE_EFFECTS is the only state they share.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.inferno;

import com.mojang.blaze3d.vertex.PoseStack;
import com.eltemex.ringo_terraria_core.common.network.client.EffectSyncPacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientEventHandler {
    /**
     * Used as a set: values are always true and only presence counts. Iterating a
     * ConcurrentHashMap key set tolerates puts and removes made during the loop.
     */
    private static final Map<Integer, Boolean> ACTIVE_EFFECTS = new ConcurrentHashMap<>();

    public static void handleEffectSync(EffectSyncPacket packet) {
        if (packet.hasEffect()) {
            ACTIVE_EFFECTS.put(packet.getPlayerId(), true);
        } else {
            ACTIVE_EFFECTS.remove(packet.getPlayerId());
        }
    }

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
            return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel world = mc.f_91073_;
        if (world == null) return;

        PoseStack poseStack = event.getPoseStack();
        float partialTick = event.getPartialTick();

        // Ids that don't resolve to a Player in this level are skipped, but they stay in the map
        // until a packet with hasEffect false removes them.
        for (Integer playerId : ACTIVE_EFFECTS.keySet()) {
            Entity entity = world.m_6815_(playerId);
            if (entity instanceof Player player) {
                Vec3 pos = player.m_20318_(partialTick);
                // Radius 2.0 matches the sphere InfernoRenderer draws around the local player.
                InfernoRenderer.renderSphere(poseStack, pos, 2.0f);
            }
        }
    }
}
