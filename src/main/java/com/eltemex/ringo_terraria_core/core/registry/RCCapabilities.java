/*
 * Exposes one shared handle for the GravityData capability, obtained from CapabilityManager
 * through an anonymous CapabilityToken that carries the generic type.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.common.capability.GravityData;

import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

@AutoRegisterCapability
public class RCCapabilities {

    public static final Capability<GravityData> GRAVITY_CAP = CapabilityManager.get(new CapabilityToken<>() {});

}
