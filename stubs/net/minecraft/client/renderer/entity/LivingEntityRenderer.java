// Stand-in for Minecraft's LivingEntityRenderer: turns the pose by the body rotation.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity> extends EntityRenderer<T> {

    protected LivingEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    protected void setupRotations(T entity, PoseStack poseStack, float bob, float yBodyRot, float partialTicks) {
        // Minecraft also turns the pose here for shaking, dying, sleeping and upside-down names.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - yBodyRot));
    }
}
