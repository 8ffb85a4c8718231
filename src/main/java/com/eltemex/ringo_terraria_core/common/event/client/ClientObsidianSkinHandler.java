/*
 * Changes fog while the camera entity has the Obsidian Skin effect and the camera sits below the
 * surface of one of two specific fluids, pushing the far plane out to 20 blocks.
 */
package com.eltemex.ringo_terraria_core.common.event.client;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", value = Dist.CLIENT)
public class ClientObsidianSkinHandler {

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Camera camera = event.getCamera();
        Entity entity = camera.m_90592_();
        ClientLevel clientLevel = Minecraft.m_91087_().f_91073_;

        // With no client level or no camera entity, fog is left unchanged.
        if (clientLevel == null || entity == null) return;

        if (entity.m_5833_()) return;

        BlockPos blockPos = camera.m_90588_();
        FluidState fluidState = clientLevel.m_6425_(blockPos);

        if (fluidState.m_76178_()) return;

        // Only when the camera is below the fluid surface
        if (camera.m_90583_().f_82480_ >= (blockPos.m_123342_()
                + fluidState.m_76155_(clientLevel, blockPos))) {
            // The surface height is the block's y plus the fluid's height there: at y 64 with
            // height 0.875 the surface is 64.875, so a camera at 64.9 keeps vanilla fog.
            return;
        }

        final Fluid fluid = fluidState.m_76152_();

        if (fluid != Fluids.f_76195_ && fluid != Fluids.f_76194_) return;

        if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(RCEffects.OBSIDIAN_SKIN.get())) {
            event.setNearPlaneDistance(-4.0F);
            event.setFarPlaneDistance(20.0F);
            // Canceling the event is what makes Forge apply the changed plane distances.
            event.setCanceled(true);
        }
    }
}
