/*
 * Tests the gravitation effect's gravity flip between a connected client and server. Before each
 * test a server player and its LocalPlayer both get the effect, and after each test the client
 * disconnects. press holds a key mapping down while a key input event is posted, which drives the
 * client side. The server's gravity capability and the ENTITY_GRAVITY attribute value are then
 * read to see what reached the server. The second test also covers flips that are refused while a
 * screen is open or when the server lacks the effect, and ticks that undo a flip.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.gravity;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.capability.GravityData;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GravityHandlerTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * player and local are replaced for each test in connectWithGravitation.
     */
    private ServerPlayer player;
    private LocalPlayer local;

    @BeforeEach
    void connectWithGravitation() {
        player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        local = TestHost.client(player);
        player.m_7292_(new MobEffectInstance(RCEffects.GRAVITATION.get(), 200));
        // Both sides need the effect: the second test shows that a client-only effect flips the
        // client but not the server.
        local.m_7292_(new MobEffectInstance(RCEffects.GRAVITATION.get(), 200));
    }

    @AfterEach
    void disconnect() {
        TestHost.disconnect();
    }

    private static GravityData gravity(Player player) {
        // orElseThrow fails the test if no gravity capability is attached.
        return player.getCapability(RCCapabilities.GRAVITY_CAP).resolve().orElseThrow();
    }

    private static double pull(Player player) {
        // The tests compare this value: 0.08 when gravity is normal and -0.08 when it is flipped.
        return player.m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_();
    }

    private static void press(KeyMapping key) {
        // The key is released after the post so that later presses, and other tests, start with it
        // up.
        key.setDown(true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
        key.setDown(false);
    }

    @Test
    void jumpFlipsAndSneakRestoresGravityOnTheServer() {
        // 3 is set before the flip so the test can see the flip reset it to 0.
        player.f_19789_ = 3;

        // The first mapping pressed flips gravity and the second restores it, and the client's
        // flip reaches the server's capability.
        press(MC.f_91066_.f_92089_);
        assertTrue(gravity(local).isFlipped());
        assertTrue(gravity(player).isFlipped());
        // Flipping negates the server's pull from 0.08 to -0.08.
        assertEquals(-0.08, pull(player), 1e-9);
        assertEquals(0, player.f_19789_);

        press(MC.f_91066_.f_92090_);
        assertFalse(gravity(local).isFlipped());
        assertFalse(gravity(player).isFlipped());
        assertEquals(0.08, pull(player), 1e-9);
    }

    @Test
    void onlyAllowedFlipsHoldAndTicksUndoThemAtTheCeilingAndWhenTheEffectEnds() {
        // While a screen is open the press is ignored even on the client, and the screen is
        // cleared again afterwards.
        MC.f_91080_ = new Screen();
        press(MC.f_91066_.f_92089_);
        assertFalse(gravity(local).isFlipped());
        MC.f_91080_ = null;

        // With the effect removed only on the server, the client still flips but the server keeps
        // 0.08, so the server checks the effect for itself.
        player.m_21195_(RCEffects.GRAVITATION.get());
        press(MC.f_91066_.f_92089_);
        assertTrue(gravity(local).isFlipped());
        assertFalse(gravity(player).isFlipped());
        assertEquals(0.08, pull(player), 1e-9);

        player.m_7292_(new MobEffectInstance(RCEffects.GRAVITATION.get(), 200));
        // The flip is set directly on the server's capability, and the tick is what moves the
        // attribute to -0.08.
        gravity(player).setFlipped(true);
        player.m_8119_();
        assertEquals(-0.08, pull(player), 1e-9);
        // One below the height read from the level, the tick undoes the flip, restores 0.08 and
        // resets the field set to 5.
        player.m_6034_(0, player.m_9236_().m_151558_() - 1, 0);
        player.f_19789_ = 5;
        player.m_8119_();
        assertFalse(gravity(player).isFlipped());
        assertEquals(0.08, pull(player), 1e-9);
        assertEquals(0, player.f_19789_);

        player.m_6034_(0, 64, 0);
        gravity(player).setFlipped(true);
        player.m_8119_();
        // When the effect is removed while gravity is flipped, the next tick restores normal
        // gravity.
        player.m_21195_(RCEffects.GRAVITATION.get());
        player.m_8119_();
        assertFalse(gravity(player).isFlipped());
        assertEquals(0.08, pull(player), 1e-9);
    }
}
