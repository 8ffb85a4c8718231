/*
 * Tests the obsidian skin effect on both sides. On the server, a player with the effect is ticked,
 * then hurt by a fire source and by a generic source. On the client, a fog render event is posted
 * with lava placed at the camera. The player field is made fresh for each test instance by
 * TestHost, and the client test always disconnects in its finally block.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.client.Camera;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class ObsidianSkinHandlerTest {

    private final ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);

    @Test
    void fireGoesOutOnTheTickAndFireDamageIsCancelled() {
        player.m_7292_(new MobEffectInstance(RCEffects.OBSIDIAN_SKIN.get(), 200));
        // 99 is set before the tick and reads 0 after it, so the tick clears it while the effect
        // lasts.
        player.m_7311_(99);
        player.m_8119_();
        assertEquals(0, player.m_20094_());
        player.m_7311_(99);
        // Fire damage of 4 leaves the value at 20 while generic damage of 4 takes it to 16, so
        // only the fire source is cancelled.
        player.hurt(player.damageSources().onFire(), 4);
        assertEquals(20, player.m_21223_());
        assertEquals(0, player.m_20094_());
        player.hurt(player.damageSources().generic(), 4);
        assertEquals(16, player.m_21223_());
    }

    @Test
    void lavaFogIsPushedBackOnTheClient() {
        LocalPlayer local = TestHost.client(player);
        try {
            // The lava is at y 65, one above the player's y of 64, so the camera set up from the
            // player sits inside it.
            local.m_9236_().m_46597_(new BlockPos(0, 65, 0), Blocks.f_49991_.m_49966_());
            local.m_6034_(0.5, 64, 0.5);
            Camera camera = new Camera();
            camera.setup(local.m_9236_(), local, false, false, 0);
            ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(camera, 0.25F, 1.0F);
            // The same fog event is posted twice: without the effect it isn't cancelled, and with
            // the effect it is cancelled and its planes are moved.
            assertFalse(MinecraftForge.EVENT_BUS.post(fog));
            local.m_7292_(new MobEffectInstance(RCEffects.OBSIDIAN_SKIN.get(), 200));
            assertTrue(MinecraftForge.EVENT_BUS.post(fog));
            // A near plane of -4 and a far plane of 20 replace the 0.25 and 1.0 the event was
            // built with.
            assertEquals(-4.0F, fog.getNearPlaneDistance());
            assertEquals(20.0F, fog.getFarPlaneDistance());
        } finally {
            TestHost.disconnect();
        }
    }
}
