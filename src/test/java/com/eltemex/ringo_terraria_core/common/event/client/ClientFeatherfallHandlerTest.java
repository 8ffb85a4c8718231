/*
 * Holds two movement keys in different combinations on the client and checks the hover mode the
 * server then stores for the player, how many messages go out on the mod channel, and the gravity
 * a server tick applies. tick posts one client tick end and reads the mode from
 * FeatherfallHoverState by the player's UUID, so each assertion covers a whole client tick.
 */
package com.eltemex.ringo_terraria_core.common.event.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.effect.FeatherfallHoverState;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket.HoverMode;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel.Sent;
import org.junit.jupiter.api.Test;

class ClientFeatherfallHandlerTest {

    private static HoverMode tick(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return FeatherfallHoverState.getHoverMode(player.m_20148_());
    }

    @Test
    void heldKeysSetTheHoverModeTheServerKeepsAndTheEffectReads() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        LocalPlayer local = TestHost.client(player);
        Options keys = Minecraft.m_91087_().f_91066_;
        // Messages from earlier tests stay in this list, so only the growth past before is
        // counted.
        List<Sent> sent = NetworkRegistry.CHANNELS.get(RingoTerrariaCore.id("messages")).sent;
        int before = sent.size();
        try {
            keys.f_92089_.setDown(true);
            // This first tick runs while neither side has Featherfall.
            tick(player);
            player.m_7292_(new MobEffectInstance(RCEffects.FEATHERFALL.get(), 200));
            local.m_7292_(new MobEffectInstance(RCEffects.FEATHERFALL.get(), 200));

            // First key alone gives SLOWEST, both keys give NORMAL, neither gives SLOW.
            assertEquals(HoverMode.SLOWEST, tick(player));
            keys.f_92090_.setDown(true);
            assertEquals(HoverMode.NORMAL, tick(player));
            keys.f_92090_.setDown(false);
            keys.f_92089_.setDown(false);
            assertEquals(HoverMode.SLOW, tick(player));
            keys.f_92089_.setDown(true);
            assertEquals(HoverMode.SLOWEST, tick(player));
            assertEquals(HoverMode.SLOWEST, tick(player));
            // Six ticks produced four messages, as many as the changes of mode in the sequence.
            assertEquals(4, sent.size() - before);

            player.m_8119_();
            // 0.08 is the default of Forge's gravity attribute; after a server tick it is scaled
            // by 1 minus featherfallSlow.
            assertEquals(0.08 * (1 - RCEffectsConfig.featherfallSlow), player.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_(), 1e-9);
        } finally {
            // Removing the client effect and ticking once lets the client handler see it gone; the
            // server state is then cleared by UUID, since that store outlives the test.
            local.m_21195_(RCEffects.FEATHERFALL.get());
            tick(player);
            FeatherfallHoverState.remove(player.m_20148_());
            TestHost.disconnect();
        }
    }
}
