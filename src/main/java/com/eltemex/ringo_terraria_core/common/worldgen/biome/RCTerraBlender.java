/*
 * Plugs the mod's overworld biome region and its surface rules into TerraBlender through one
 * static entry point, registerBiomes, which the mod's setup code has to call.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.biome;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public class RCTerraBlender {

    /**
     * Both registrations use the ringo_terraria_core namespace, and the region is given weight 5
     * in TerraBlender's region selection.
     */
    public static void registerBiomes() {
        // Регистрируем регион оверворлда
        Regions.register(new RCOverworldRegion(
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", "overworld"),
                5 // weight
        ));

        // Регистрируем surface rules для оверворлда
        SurfaceRuleManager.addSurfaceRules(
                SurfaceRuleManager.RuleCategory.OVERWORLD,
                "ringo_terraria_core",
                RCSurfaceRules.makeRules()
        );
    }
}
