/*
 * Draws a heart entity as one textured square sprite that turns with the camera and pulses in
 * size. render pushes the pose, lifts and rotates it, scales it to half size and then by a pulse
 * factor. It emits four corners through the vertex helper using the entity's packed light, then
 * pops the pose before calling the superclass. Texture lookup returns one fixed texture for every
 * heart.
 */
package com.eltemex.ringo_terraria_core.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renderer for the heart entity.
 */
public class HeartEntityRenderer extends EntityRenderer<HeartEntity> {

    private static final ResourceLocation HEART_TEXTURE =
        RingoTerrariaCore.id("textures/entity/heart.png");

    public HeartEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    // ========================================================================
    // Render
    // ========================================================================

    @Override
    public void m_7392_(HeartEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Pushed here and popped before the superclass call, so the offset, rotations and scales
        // stay out of that call and out of later entities.
        poseStack.m_85836_();

        // Slight upward offset
        poseStack.m_85837_(0, 0.25, 0);

        // Face camera
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));

        // Scale down for item-like look
        float scale = 0.5f;
        poseStack.m_85841_(scale, scale, scale);

        // Pulsing animation
        float pulse = (float) Math.sin((entity.f_19797_ + partialTicks) * 0.3) * 0.1f + 1.0f;
        // The two scales multiply. sin ranges over -1..1, so pulse runs from 0.9 to 1.1, and the
        // one-unit quad ends up 0.45 to 0.55 blocks wide. The phase advances 0.3 radians for each
        // unit of f_19797_ plus partialTicks, so one full cycle takes about 21 units.
        poseStack.m_85841_(pulse, pulse, pulse);

        // Render the quad as a flat sprite
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110452_(HEART_TEXTURE));

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // Draw single quad facing camera (front face only)
        float halfSize = 0.5f;
        // Corners go counterclockwise from the bottom left. Bottom corners take v = 1 and top
        // corners v = 0, so the texture's top row lands at the top of the quad.
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, -halfSize, -halfSize, 0.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, halfSize, -halfSize, 1.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, halfSize, halfSize, 1.0f, 0.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, packedLight, -halfSize, halfSize, 0.0f, 0.0f);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Every corner gets the same constants apart from its x, y, texture coordinate and light: four
     * 255 components, the OverlayTexture f_118083_ value and a fixed (0, 1, 0) vector passed with
     * matrix3f. z stays 0, so the quad lies flat in the posed plane.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f matrix4f, Matrix3f matrix3f, 
                               int light, float x, float y, float u, float v) {
        consumer.m_252986_(matrix4f, x, y, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(matrix3f, 0.0f, 1.0f, 0.0f)
                .m_5752_();
    }

    /**
     * Returns the same texture that render binds, whatever the entity's state.
     */
    @Override
    public ResourceLocation m_5478_(HeartEntity entity) {
        return HEART_TEXTURE;
    }
}
