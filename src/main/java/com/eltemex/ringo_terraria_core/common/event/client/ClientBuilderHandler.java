package com.eltemex.ringo_terraria_core.common.event.client;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.mixin.accessor.MinecraftAccessors;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles client-side application of the player's block place speed attribute:
 * it reduces the delay between block placements.
 *
 * <p>
 *     Vanilla's {@code Minecraft.startUseItem()} enforces a cap on placement
 *     frequency in its {@code rightClickDelay} field (normally 4 ticks).
 *     We bypass this cap by lowering {@code rightClickDelay} whenever it is greater than the computed target delay.</p>
 */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core", value = Dist.CLIENT)
public class ClientBuilderHandler {

    /**
     * Vanilla default click-right delay in ticks.
     */
    private static final int BASE_DELAY = 4;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs at START so the lowered delay is already in place before the rest of the tick uses
        // it.
        if (event.phase != TickEvent.Phase.START) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        AttributeInstance speedAttr = player.m_21051_(
                RCAttributes.BLOCK_PLACE_SPEED.get());
        if (speedAttr == null) return;

        double speed = speedAttr.m_22135_();
        if (speed <= 1.0) return; // Base speed — don't interfere with vanilla cadence

        // Examples: speed 2.0 gives round(4 / 2) = 2 ticks, and 3.0 gives round(1.33) = 1. Above
        // 8.0 the value rounds to 0 and is clamped to 1.
        int targetDelay = Math.max(1, (int) Math.round(BASE_DELAY / speed));

        // The cast depends on the MinecraftAccessors mixin being applied to Minecraft. The delay
        // is only ever lowered here, never raised.
        MinecraftAccessors mcAccess = (MinecraftAccessors) mc;
        int current = mcAccess.getRightClickDelay();
        // If the current delay is larger than our target (e.g. vanilla
        // just reset it to a fresh BASE_DELAY), reduce it.
        if (current > targetDelay) {
            mcAccess.setRightClickDelay(targetDelay);
        }
    }
}
