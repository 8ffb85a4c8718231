/*
 * Client-only input listener. When a local player exists, no screen is open, m_20159_ is false and
 * GRAVITATION is active, the f_92089_ key flips gravity and the f_92090_ key restores it.
 * toggleGravity changes the local capability flag and sends ToggleGravityPacket only when the
 * state actually changes, so a held key sends a single packet.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.gravity;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.network.server.ToggleGravityPacket;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeyHandler {
    
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        
        // Len s hráčom a bez otvorenej obrazovky
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        Player player = mc.f_91074_;
        
        // Nie počas jazdy
        if (player.m_20159_()) return;
        
        // Bez aktívneho efektu nič nerobíme
        if (!player.m_21023_(RCEffects.GRAVITATION.get())) {
            return;
        }

        // Prevrátenie gravitácie pri stlačenom skoku
        if (mc.f_91066_.f_92089_.m_90857_()) {
            // If both keys are down in one event, the flip runs first and the restore second. That
            // ends unflipped after sending two packets.
            toggleGravity(player, true);
        }

        // Návrat gravitácie pri stlačenom zakrádaní (sneak)
        if (mc.f_91066_.f_92090_.m_90857_()) {
            toggleGravity(player, false);
        }
    }

    /**
     * A state of true means flipped. The flag is set locally before the server is told, so the
     * client acts on it right away.
     */
    private static void toggleGravity(Player player, boolean state) {
        player.getCapability(RCCapabilities.GRAVITY_CAP).ifPresent(cap -> {
            // Len pri skutočnej zmene stavu
            if (cap.isFlipped() != state) {
                cap.setFlipped(state);
                // Odoslať ToggleGravityPacket na server
                RingoTerrariaCore.packetHandler().sendToServer(new ToggleGravityPacket(state));
            }
        });
    }
}
