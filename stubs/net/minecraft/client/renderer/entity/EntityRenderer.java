// Stand-in for Minecraft's EntityRenderer: base renderer; block light is 15 when burning, else 0.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
        this.f_114476_ = context.getEntityRenderDispatcher();
    }

    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    protected int getBlockLightLevel(T entity, BlockPos pos) {
        return entity.m_6060_() ? 15 : 0;
    }

    public final int getPackedLightCoords(T entity) {
        // Sky light is fixed at 15 here. Minecraft reads sky light, and block light when not
        // burning, from the level.
        return getBlockLightLevel(entity, entity.m_20183_()) << 4 | 15 << 20;
    }
}
