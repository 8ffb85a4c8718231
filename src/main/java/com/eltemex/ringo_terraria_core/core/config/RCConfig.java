/*
 * Declares the "spreading" config section with an on/off switch, a per-tick chance and a number of
 * attempts. SPEC is built in the static initialiser after all three values are defined, so it
 * contains all of them.
 */
package com.eltemex.ringo_terraria_core.core.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RCConfig {
    
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    
    public static final ForgeConfigSpec.DoubleValue SPREAD_CHANCE;
    public static final ForgeConfigSpec.IntValue SPREAD_ATTEMPTS;
    public static final ForgeConfigSpec.BooleanValue SPREAD_ENABLED;
    
    static {
        // Push and pop scope the keys, so the three entries are stored as spreading.enabled,
        // spreading.chance and spreading.attempts.
        BUILDER.push("spreading");
        
        SPREAD_ENABLED = BUILDER
                .comment("Enable biome spreading (Corruption/Crimson blocks convert nearby vanilla blocks)")
                .define("enabled", true);
        
        SPREAD_CHANCE = BUILDER
                .comment("Chance to attempt spreading per random tick (0.0 - 1.0)",
                         "Lower values = slower spreading, less lag",
                         "Default: 1.0 (100% chance, but randomTick is already random)")
                .defineInRange("chance", 1.0, 0.0, 1.0);
        
        // The lower bound is 1, so a valid config never asks for zero attempts.
        SPREAD_ATTEMPTS = BUILDER
                .comment("Number of spread attempts per successful tick",
                         "Lower values = slower spreading, less lag",
                         "Default: 1")
                .defineInRange("attempts", 1, 1, 10);
        
        BUILDER.pop();
        
        // Built after pop so the section is closed. Defining anything later on BUILDER would leave
        // it out of SPEC.
        SPEC = BUILDER.build();
    }
}
