/*
 * Draws a return-portal entity as a two-sided, animated, partly transparent sprite turned by the
 * portal's stored yaw. render raises the pose by half the portal height and rotates it. It asks
 * the entity for an alpha based on the local player and picks a frame from an eight-frame vertical
 * strip. It then emits two quads with opposite winding through the vertex helper. The texture
 * depends on whether the portal type is ENTRANCE.
 */
package com.eltemex.ringo_terraria_core.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renderer for Return Magic portal effect.
 * Renders a 1.875x2.625 block portal as a double-sided quad rotated by the portal yaw.
 * This is a textured animated entity, not an item.
 */
public class ReturnPortalRenderer extends EntityRenderer<ReturnPortalEntity> {

    private static final ResourceLocation ENTRANCE_TEXTURE =
        RingoTerrariaCore.id("textures/entity/return_portal_entrance.png");
    private static final ResourceLocation EXIT_TEXTURE =
        RingoTerrariaCore.id("textures/entity/return_portal_exit.png");

    /**
     * Sizes are given in texture pixels and divided by 16 pixels per block: 30/16 = 1.875 wide and
     * 42/16 = 2.625 tall.
     */
    private static final float PIXELS_PER_BLOCK = 16.0f;
    private static final float PORTAL_WIDTH = 30.0f / PIXELS_PER_BLOCK;
    private static final float PORTAL_HEIGHT = 42.0f / PIXELS_PER_BLOCK;
    /**
     * The texture is a vertical strip of equal frames, so each frame spans 1/8 = 0.125 of the v
     * range.
     */
    private static final int FRAME_COUNT = 8;
    private static final float FRAME_HEIGHT_UV = 1.0f / FRAME_COUNT;

    public ReturnPortalRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ReturnPortalEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Lifts the origin by half the height (1.3125 blocks), so the quad, which is centred on
        // the origin, has its bottom edge at the entity's position.
        poseStack.m_85837_(0, PORTAL_HEIGHT * 0.5, 0);
        // Align the portal plane to the stored direction.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.getPortalYaw()));

        Minecraft mc = Minecraft.m_91087_();
        float alpha = 1.0f;
        // With no local player, alpha stays at 1.0 and the portal is drawn fully opaque.
        if (mc.f_91074_ != null) {
            alpha = entity.getAlphaForViewer(mc.f_91074_);
        }
        // The cast truncates, so an alpha of 0.5 gives 127 rather than 128.
        int alphaInt = (int) (alpha * 255);

        ResourceLocation texture = m_5478_(entity);
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_234338_(texture));

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        float animTime = entity.f_19797_ + partialTicks;
        float timePerFrame = 3.0f;
        float normalizedTime = animTime / timePerFrame;
        // The int cast applies before the modulo. For example, animTime 20.5 gives 20.5 / 3 ≈
        // 6.83, truncated to 6, which is frame 6, with vMin 0.75 and vMax 0.875. Each frame shows
        // for 3 time units, so the loop repeats every 24.
        int currentFrame = (int) normalizedTime % FRAME_COUNT;
        float vMin = currentFrame * FRAME_HEIGHT_UV;
        float vMax = vMin + FRAME_HEIGHT_UV;

        float halfWidth = PORTAL_WIDTH * 0.5f;
        float halfHeight = PORTAL_HEIGHT * 0.5f;

        // Draw a quad facing +Z, then a mirrored second face facing -Z.
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, -halfWidth, -halfHeight, 0.0f, 0.0f, vMax, alphaInt);
        // Across this face u runs from 0 at x = -halfWidth to 1 at +halfWidth. The bottom corners
        // take vMax and the top corners vMin, so the selected frame appears upright.
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, halfWidth, -halfHeight, 0.0f, 1.0f, vMax, alphaInt);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, halfWidth, halfHeight, 0.0f, 1.0f, vMin, alphaInt);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, -halfWidth, halfHeight, 0.0f, 0.0f, vMin, alphaInt);

        // Copy 2: face toward -Z
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, halfWidth, -halfHeight, 0.0f, 0.0f, vMax, alphaInt);
        // These are the same corners in reverse winding, with u swapped, so the frame also reads
        // left to right when viewed from the back instead of appearing mirrored.
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, -halfWidth, -halfHeight, 0.0f, 1.0f, vMax, alphaInt);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, -halfWidth, halfHeight, 0.0f, 1.0f, vMin, alphaInt);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, halfWidth, halfHeight, 0.0f, 0.0f, vMin, alphaInt);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Unlike the heart's helper, z and alpha come from the caller. The vector passed with matrix3f
     * is fixed at (0, 0, 1) for both faces.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f matrix4f, Matrix3f matrix3f,
                               int light, float x, float y, float z, float u, float v, int alpha) {
        // Always rendered at full brightness
        consumer.m_252986_(matrix4f, x, y, z)
                .m_6122_(255, 255, 255, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(15728880)
                .m_252939_(matrix3f, 0.0f, 0.0f, 1.0f)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(ReturnPortalEntity entity) {
        // Any type other than ENTRANCE, including null, falls through to EXIT_TEXTURE.
        return entity.getPortalType() == ReturnPortalEntity.PortalType.ENTRANCE
            ? ENTRANCE_TEXTURE : EXIT_TEXTURE;
    }
}
