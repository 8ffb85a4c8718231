/*
 * Checks client dynamic lights for a local player under Shine. While the effect lasts, the player
 * must be held as a light source in DynamicLightManager, each frame must mark the sections around
 * the light dirty, and a nearby entity renderer must get raised block light. It also checks that a
 * player after m_146870_ is dropped, that the config flag turns lighting off and that a level
 * unload clears sources. The finally block clears sources and dirty sections and disconnects.
 */
package com.eltemex.ringo_terraria_core.client.light;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LevelRenderer.Section;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class DynamicLightTest {

    /**
     * Shared level renderer whose dirtySections set the assertions read.
     */
    private static final LevelRenderer RENDERER = Minecraft.m_91087_().f_91060_;

    private static void frame() {
        // Clearing first means each assertion sees only the sections marked by this one event.
        RENDERER.dirtySections.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS, RENDERER, new PoseStack(), 0));
    }

    private static boolean held(LocalPlayer player) {
        // Works only where the player can be cast to DynamicLightSource; otherwise the cast
        // throws.
        return DynamicLightManager.containsLightSource((DynamicLightSource) player);
    }

    @Test
    @SuppressWarnings("unchecked")
    void shiningPlayerLightsItsSurroundingsWhileItShines() {
        LocalPlayer me = TestHost.localPlayer(0.5, 64, 0.5);
        try {
            // The renderer registered for HeartEntity is built so its packed light can be read;
            // the heart at x 3.5 sits 3 blocks from the player on x.
            EntityRenderer<HeartEntity> hearts = ((EntityRendererProvider<HeartEntity>) StandInLauncher.RENDERERS.get(RCEntityTypes.HEART.get()))
                    .m_174009_(new EntityRendererProvider.Context(new EntityRenderDispatcher(new Camera())));
            HeartEntity heart = new HeartEntity(me.m_9236_(), 3.5, 64, 0.5, 2);
            me.m_7292_(new MobEffectInstance(RCEffects.SHINE.get(), 200));
            me.tick();
            assertTrue(held(me));
            frame();
            // Section (0, 4, 0) holds the player: 0.5 / 16 gives 0 and 64 / 16 gives 4.
            assertTrue(RENDERER.dirtySections.contains(new Section(0, 4, 0)));
            // About 3.2 blocks from the light of 15, the heart is drawn with block light 11.
            assertEquals(11, hearts.getPackedLightCoords(heart) >> 4 & 15);

            // After moving to x 40.5, section x 2 (40 / 16) must be dirty as well as the old
            // section 0.
            me.m_6034_(40.5, 64, 0.5);
            frame();
            assertTrue(RENDERER.dirtySections.containsAll(java.util.List.of(new Section(2, 4, 0), new Section(0, 4, 0))));
            me.m_21195_(RCEffects.SHINE.get());
            me.tick();
            assertFalse(held(me));

            // Both players get Shine, but only the one on which m_146870_ is called must be
            // dropped from the sources.
            LocalPlayer other = new LocalPlayer(Minecraft.m_91087_().f_91073_);
            me.m_7292_(new MobEffectInstance(RCEffects.SHINE.get(), 200));
            other.m_7292_(new MobEffectInstance(RCEffects.SHINE.get(), 200));
            me.tick();
            other.tick();
            other.m_146870_();
            assertTrue(held(me));
            assertFalse(held(other));

            // With dynamicLightsEnabled false, the heart's light reads 0, the player's luminance
            // is 0 and a frame marks no sections; the static flag is set back in finally.
            RCEffectsConfig.dynamicLightsEnabled = false;
            try {
                assertEquals(0, hearts.getPackedLightCoords(heart) >> 4 & 15);
                me.tick();
                frame();
                assertEquals(0, ((DynamicLightSource) me).ringo$getLuminance());
                assertTrue(RENDERER.dirtySections.isEmpty());
            } finally {
                RCEffectsConfig.dynamicLightsEnabled = true;
            }
            // Posting a level unload for the player's level must remove the player from the light
            // sources.
            MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(me.m_9236_()));
            assertFalse(held(me));
        } finally {
            DynamicLightManager.clearLightSources();
            RENDERER.dirtySections.clear();
            TestHost.disconnect();
        }
    }
}
