/*
 * Draws a translucent orange sphere in world space. It is drawn once per frame for the local
 * player when that player holds INFERNO, and on request through renderSphere, which
 * ClientEventHandler calls for other players. renderSphere sets blend and depth state, builds one
 * triangle strip from latitude and longitude rings via addVertex, draws it and then restores the
 * state.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.inferno;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class InfernoRenderer {
    /**
     * 48 stacks by 48 slices, with two vertices per step, gives 49 * 49 * 2 = 4802 vertices in a
     * single strip.
     */
    private static final int STACKS = 48;
    private static final int SLICES = 48;
    private static final float ALPHA = 0.25F;

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || !player.m_21023_(RCEffects.INFERNO.get())) {
            return;
        }

        renderSphere(event.getPoseStack(), player.m_20182_(), 2.0F);
    }

    public static void renderSphere(PoseStack stack, Vec3 center, float radius) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth writes are off so the see-through sphere doesn't hide what is drawn behind it
        // later. They are turned back on at the end.
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172811_);

        BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
        // In TRIANGLE_STRIP each new vertex forms a triangle with the two before it, so emitting
        // vertex pairs across adjacent rings builds the band between them.
        buffer.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);

        Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
        stack.m_85836_();
        // The stage's pose stack is camera-relative, so the world-coordinate vertices are moved by -camera.
        stack.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
        Matrix4f matrix = stack.m_85850_().m_252922_();
        float r = 1.0F, g = 0.4F, b = 0.0F;

        // phi runs from 0 at the top pole toward PI at the bottom. theta makes a full turn, with j
        // = SLICES repeating j = 0 to close each band.
        for (int i = 0; i <= STACKS; i++) {
            float phi = (float) (Math.PI * i / STACKS);
            for (int j = 0; j <= SLICES; j++) {
                float theta = (float) (2 * Math.PI * j / SLICES);

                addVertex(buffer, matrix, center, radius, phi, theta, r, g, b, ALPHA);
                // The PI / STACKS offset is one stack step.
                addVertex(buffer, matrix, center, radius, phi + (float) Math.PI / STACKS, theta, r, g, b, ALPHA);
            }
        }

        // Finishing the tesselator draws the strip while the blend and depth state set above are
        // still active, so the restore steps must come after it.
        Tesselator.m_85913_().m_85914_();
        stack.m_85849_();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
    }

    private static void addVertex(BufferBuilder buffer, Matrix4f matrix,
                                  Vec3 center, float radius,
                                  float phi, float theta,
                                  float r, float g, float b, float a) {
        // Spherical to Cartesian with y as the vertical axis: phi = PI/2, theta = 0 and radius 2
        // give (2, 0, 0), a point on the equator 2 blocks along +x from center.
        float x = radius * (float) (Math.sin(phi) * Math.cos(theta));
        float y = radius * (float) Math.cos(phi);
        float z = radius * (float) (Math.sin(phi) * Math.sin(theta));

        buffer.m_252986_(matrix, (float) (center.f_82479_ + x), (float) (center.f_82480_ + y), (float) (center.f_82481_ + z))
                .m_85950_(r, g, b, a)
                .m_5752_();
    }
}
