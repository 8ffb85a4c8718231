package com.eltemex.ringo_terraria_core.common.event.client;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Polls the local player's input (jump / sneak) each client tick while
 * the Feather Fall effect is active and sends a one-way hover packet to
 * the server whenever the state changes.
 */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core", value = Dist.CLIENT)
public class ClientFeatherfallHandler {

    /** Last mode sent to server, to avoid spamming packets. */
    private static FeatherfallHoverPacket.HoverMode lastSentMode = null;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Input is sampled at END, once per client tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        // Only send hover packets when the player actually has the effect
        if (!player.m_21023_(RCEffects.FEATHERFALL.get())) {
            // Clear sent state so we re-sync next time they pick it up
            lastSentMode = null;
            return;
        }

        // f_92090_ is checked first, so it wins when both are held: NORMAL for it, SLOWEST for
        // f_92089_, otherwise SLOW.
        FeatherfallHoverPacket.HoverMode currentMode;
        if (mc.f_91066_.f_92090_.m_90857_()) {
            currentMode = FeatherfallHoverPacket.HoverMode.NORMAL;
        } else if (mc.f_91066_.f_92089_.m_90857_()) {
            currentMode = FeatherfallHoverPacket.HoverMode.SLOWEST;
        } else {
            currentMode = FeatherfallHoverPacket.HoverMode.SLOW;
        }

        // A packet goes out only when the mode changes. A null lastSentMode forces a send on the
        // first tick the effect is present.
        if (currentMode != lastSentMode) {
            RingoTerrariaCore.packetHandler().sendToServer(new FeatherfallHoverPacket(currentMode));
            lastSentMode = currentMode;
        }
    }
}
