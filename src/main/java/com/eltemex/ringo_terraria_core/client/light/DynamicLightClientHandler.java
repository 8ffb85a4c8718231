/*
 * Ties two Forge client events to DynamicLightManager, which holds all the light-source state;
 * this class keeps none of its own. During level rendering it lets the manager decide whether an
 * update is due and, if so, hands it the level renderer for updateAll. When a level unloads and
 * passes its m_5776_ check, every registered light source is cleared.
 */
package com.eltemex.ringo_terraria_core.client.light;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side handler for dynamic light updates.
 */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DynamicLightClientHandler {

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Update dynamic light once per frame, after the tripwire blocks stage
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS) {
            // Returning here skips updateAll for this frame whenever the manager reports that no
            // update is due.
            if (!DynamicLightManager.shouldUpdateDynamicLight()) {
                return;
            }
            DynamicLightManager.updateAll(event.getLevelRenderer());
        }
    }

    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload event) {
        if (event.getLevel().m_5776_()) {
            DynamicLightManager.clearLightSources();
        }
    }
}
