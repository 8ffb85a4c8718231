/*
 * Posts client ticks and checks that the Builder effect shortens the right-click delay, which is
 * read and written through the mixin accessor on the Minecraft instance. A tick without the effect
 * leaves the delay at the value set.
 */
package com.eltemex.ringo_terraria_core.common.event.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.mixin.accessor.MinecraftAccessors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class ClientBuilderHandlerTest {

    @Test
    void builderLowersTheRightClickDelayThroughTheAccessor() {
        MinecraftAccessors mc = (MinecraftAccessors) Minecraft.m_91087_();
        int before = mc.getRightClickDelay();
        LocalPlayer me = TestHost.localPlayer(0, 64, 0);
        // The delay lives on the shared client and a local player is connected, so finally
        // restores the delay and disconnects before the next test.
        try {
            mc.setRightClickDelay(4);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            assertEquals(4, mc.getRightClickDelay());
            // Builder multiplies block place speed by 1.25: round(4 / 1.25) = 3.
            me.m_7292_(new MobEffectInstance(RCEffects.BUILDER.get(), 200));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            assertEquals(3, mc.getRightClickDelay());
        } finally {
            mc.setRightClickDelay(before);
            TestHost.disconnect();
        }
    }
}
