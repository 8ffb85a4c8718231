/*
 * Registers the GravityData capability type on the mod event bus, which Forge requires before that
 * capability can be attached or queried.
 */
package com.eltemex.ringo_terraria_core.common.event;

import com.eltemex.ringo_terraria_core.common.capability.GravityData;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegisterCapabilitiesHandler {

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(GravityData.class);
    }
}
