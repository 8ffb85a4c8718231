/*
 * Defines one config spec with a section per effect and mirrors each value into a plain static
 * field. loadValues fills those fields, turning percentages into fractions and squaring the Hunter
 * range along the way. It then calls FeatherfallEffect.updateModifiers. The load and reload
 * handlers call loadValues only when the event's spec is this SPEC. Until a load event arrives,
 * the plain fields hold Java defaults: 0, 0.0 or false.
 */
package com.eltemex.ringo_terraria_core.core.config;

import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.FeatherfallEffect;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RCEffectsConfig {
    
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    
    // Biome Sight
    public static final ForgeConfigSpec.IntValue BIOME_SIGHT_CHUNK_RADIUS;
    /**
     * Copies of the spec values are refreshed only by loadValues, so writing one directly lasts
     * until the next load or reload. A radius of r covers (2r+1) squared chunks: 1 covers 9, 16
     * covers 1089.
     */
    public static int biomeSightChunkRadius;
    
    // Dangersense
    public static final ForgeConfigSpec.IntValue DANGERSENSE_CHUNK_RADIUS;
    public static int dangersenseChunkRadius;
    
    // Featherfall
    public static final ForgeConfigSpec.DoubleValue FEATHERFALL_BASE;
    public static final ForgeConfigSpec.DoubleValue FEATHERFALL_SLOW;
    /**
     * Stored as fractions, not percentages. loadValues divides the configured 66.67 by 100 to give
     * 0.6667.
     */
    public static double featherfallBase;
    public static double featherfallSlow;
    
    // Heartreach
    public static final ForgeConfigSpec.BooleanValue HEART_DROPS_ENABLED;
    public static final ForgeConfigSpec.DoubleValue HEART_DROP_CHANCE;
    public static final ForgeConfigSpec.IntValue HEART_HEAL_AMOUNT;
    /**
     * The heal amount counts half-hearts. The drop chance is used as is, in the range 0.0 to 1.0.
     */
    public static boolean heartDropsEnabled;
    public static double heartDropChance;
    public static int heartHealAmount;
    
    // Hunter
    public static final ForgeConfigSpec.IntValue HUNTER_RANGE;
    public static int hunterRange;
    /**
     * Derived rather than configured. With the default range of 70 it holds 4900, and it is only
     * refreshed when loadValues recomputes it from hunterRange.
     */
    public static int hunterRangeSqr;
    
    // Shine
    public static final ForgeConfigSpec.BooleanValue DYNAMIC_LIGHTS_ENABLED;
    public static boolean dynamicLightsEnabled;
    
    // Restoring Health
    public static final ForgeConfigSpec.DoubleValue RESTORING_HEALTH_DIVISOR;
    /**
     * The bound of 0.1 keeps the divisor above zero. With the default of 5, amplifier 0 gives 5 *
     * 1 / 5 = 1 HP.
     */
    public static double restoringHealthDivisor;
    
    // Return
    public static final ForgeConfigSpec.IntValue RETURN_PORTAL_ACTIVATION_DELAY;
    /**
     * Measured in ticks, from 1 to 600, so the longest delay is 30 seconds.
     */
    public static int returnPortalActivationDelay;
    
    // Spelunker
    public static final ForgeConfigSpec.IntValue SPELUNKER_CHUNK_RADIUS;
    public static int spelunkerChunkRadius;
    
    // Stealth
    public static final ForgeConfigSpec.DoubleValue STEALTH_BASE_HP;
    public static final ForgeConfigSpec.DoubleValue STEALTH_HP_FALLOFF_POWER;
    public static double stealthBaseHp;
    /**
     * Traced with the defaults, a 400 HP mob and stealth 0.75: (100 / 400)^1.5 = 0.125, and 0.75 *
     * 0.125 is about 9%.
     */
    public static double stealthHpFalloffPower;
    
    // Teleportation
    public static final ForgeConfigSpec.IntValue TELEPORTATION_CHUNK_RADIUS;
    /**
     * In chunks: the default of 128 spans 2048 blocks, and the upper bound of 4096 spans 65536
     * blocks.
     */
    public static int teleportationChunkRadius;
    
    // Thorns
    public static final ForgeConfigSpec.DoubleValue THORNS_MAX_DAMAGE;
    /**
     * Holds the raw configured value. A value of 0 or below means no cap, as the config text
     * states, and loadValues does not remap it.
     */
    public static double thornsMaxDamage;
    
    static {
        // Each push opens a section and the matching pop closes it. This lets several sections
        // reuse the key chunk_radius without a clash. A missing pop would nest every later section
        // inside this one.
        BUILDER.push("biome_sight");
        BIOME_SIGHT_CHUNK_RADIUS = BUILDER
                .comment("Chunk radius around the player for Biome Sight rendering.",
                         "0 = only the chunk the player is standing in",
                         "1 = 3x3 chunks (1 chunk in each direction)",
                         "2 = 5x5 chunks, etc.",
                         "Higher values may impact performance.",
                         "Default: 1")
                .defineInRange("chunk_radius", 1, 0, 16);
        BUILDER.pop();
        
        BUILDER.push("dangersense");
        DANGERSENSE_CHUNK_RADIUS = BUILDER
                .comment("Chunk radius around the player for Dangersense rendering.",
                         "Highlights dangerous blocks (traps, lava, etc.) through walls.",
                         "0 = only the chunk the player is standing in",
                         "1 = 3x3 chunks, 2 = 5x5 chunks, etc.",
                         "Higher values may impact performance.",
                         "Default: 1")
                .defineInRange("chunk_radius", 1, 0, 16);
        BUILDER.pop();
        
        BUILDER.push("featherfall");
        // Entered as a percentage so the file reads naturally. loadValues divides it by 100 before
        // it is used.
        FEATHERFALL_BASE = BUILDER
                .comment("Gravity reduction when not holding any key (%).",
                         "Terraria: 1/3 gravity = 66.67% reduction.",
                         "Default: 66.67")
                .defineInRange("base", 66.67, 0.0, 100.0);
        FEATHERFALL_SLOW = BUILDER
                .comment("Gravity reduction when holding jump key (%).",
                         "Terraria: 10% gravity = 90% reduction (slowest fall).",
                         "Holding sneak = normal gravity (fast fall).",
                         "Default: 90.0")
                .defineInRange("slow", 90.0, 0.0, 100.0);
        BUILDER.pop();
        
        BUILDER.push("heartreach");
        HEART_DROPS_ENABLED = BUILDER
                .comment("Enable heart drops from hostile mobs.",
                         "When disabled, hearts will not drop and Heartreach effect has no use.",
                         "Default: true")
                .define("enabled", true);
        // Already a probability from 0.0 to 1.0, so loadValues copies it without scaling.
        HEART_DROP_CHANCE = BUILDER
                .comment("Base chance for a heart to drop from hostile mobs (0.0 - 1.0).",
                         "Higher HP mobs get bonus drop chance (up to +50%).",
                         "Default: 0.15 (15%)")
                .defineInRange("drop_chance", 0.15, 0.0, 1.0);
        HEART_HEAL_AMOUNT = BUILDER
                .comment("Amount of health restored by each heart pickup (in half-hearts).",
                         "Default: 2 (1 full heart)")
                .defineInRange("heal_amount", 2, 1, 20);
        BUILDER.pop();
        
        BUILDER.push("hunter");
        // The lower bound of 16 keeps the squared range at 256 or more.
        HUNTER_RANGE = BUILDER
                .comment("Range in blocks for Hunter effect to highlight entities.",
                         "Entities within this range will glow through walls.",
                         "Enemies glow red, animals/NPCs glow green, players glow blue.",
                         "Default: 70")
                .defineInRange("range", 70, 16, 256);
        BUILDER.pop();
        
        BUILDER.push("restoring_health");
        RESTORING_HEALTH_DIVISOR = BUILDER
                .comment("Divisor for instant healing formula.",
                         "Formula: HP = (5 * (amplifier + 1)) / divisor",
                         "The 5 is hardcoded as Terraria's HP step (Lesser Healing = 50 HP = amp 9).",
                         "Divisor converts Terraria HP to Minecraft HP for balance.",
                         "Lower = more healing, Higher = less healing.",
                         "Default: 5 (so Lesser Healing heals 10 HP = 5 hearts)")
                .defineInRange("divisor", 5.0, 0.1, 100.0);
        BUILDER.pop();
        
        BUILDER.push("return");
        RETURN_PORTAL_ACTIVATION_DELAY = BUILDER
                .comment("Delay in ticks before the Return Portal can be activated.",
                         "Player must stand in portal for this duration to teleport.",
                         "20 ticks = 1 second.",
                         "Default: 60 (3 seconds)")
                .defineInRange("portal_activation_delay", 60, 1, 600);
        BUILDER.pop();
        
        BUILDER.push("shine");
        DYNAMIC_LIGHTS_ENABLED = BUILDER
                .comment("Enable dynamic lighting for Shine effect.",
                         "When enabled, players with Shine effect emit light without placing blocks.",
                         "This is a client-side visual effect using render injection.",
                         "Disable if you experience performance issues or conflicts with other mods.",
                         "Default: true")
                .define("dynamic_lights_enabled", true);
        BUILDER.pop();
        
        BUILDER.push("spelunker");
        SPELUNKER_CHUNK_RADIUS = BUILDER
                .comment("Chunk radius around the player for Spelunker rendering.",
                         "Highlights ores, containers, and plants through walls.",
                         "0 = only the chunk the player is standing in",
                         "1 = 3x3 chunks, 2 = 5x5 chunks, etc.",
                         "Higher values may impact performance.",
                         "Default: 1")
                .defineInRange("chunk_radius", 1, 0, 16);
        BUILDER.pop();
        
        BUILDER.push("stealth");
        STEALTH_BASE_HP = BUILDER
                .comment("Mob HP threshold where stealth works at 100% effectiveness.",
                         "Mobs with HP <= this value are fully affected by stealth.",
                         "Above this HP, stealth effectiveness decreases rapidly.",
                         "Default: 100 (covers most regular mobs like zombies, skeletons)")
                .defineInRange("base_hp", 100.0, 1.0, 10000.0);
        STEALTH_HP_FALLOFF_POWER = BUILDER
                .comment("How aggressively stealth degrades against high-HP mobs.",
                         "Formula: scaledStealth = stealth \u00d7 (baseHP / mobHP)^power",
                         "Higher values = steeper falloff = less effective against bosses.",
                         "1.0 = linear falloff",
                         "1.5 = moderate falloff (recommended)",
                         "2.0 = steep falloff",
                         "Example with baseHP=100, power=1.5, stealth=0.75:",
                         "  - 100 HP mob: 75% stealth (full)",
                         "  - 200 HP mob: 26% stealth",
                         "  - 300 HP mob: 14% stealth",
                         "  - 500 HP mob: 7% stealth",
                         "Default: 1.5")
                .defineInRange("hp_falloff_power", 1.5, 0.5, 5.0);
        BUILDER.pop();
        
        BUILDER.push("teleportation");
        TELEPORTATION_CHUNK_RADIUS = BUILDER
                .comment("Chunk radius for Teleportation effect.",
                         "The effect teleports player to a random chunk within this radius.",
                         "1 chunk = 16 blocks. Example: 62 chunks = ~1000 blocks.",
                         "Default: 128 (approximately 2000+ blocks)")
                .defineInRange("chunk_radius", 128, 1, 4096);
        BUILDER.pop();
        
        BUILDER.push("thorns");
        // The lower bound is -1 so that the cap-disabling values described below can be entered.
        THORNS_MAX_DAMAGE = BUILDER
                .comment("Maximum damage that can be reflected by Thorns effect.",
                         "In Terraria, reflected damage is capped at 1000.",
                         "Set to 0 or negative to disable the cap.",
                         "Default: 1000")
                .defineInRange("max_damage", 1000.0, -1.0, 10000.0);
        BUILDER.pop();
        
        // Built only after the last pop, so every section defined above is part of the spec.
        SPEC = BUILDER.build();
    }
    
    /**
     * Reads every spec value into its plain field. The Featherfall percentages are divided by 100
     * and the Hunter range is squared. FeatherfallEffect.updateModifiers runs last so that
     * anything it reads from this class already holds the new values.
     */
    public static void loadValues() {
        biomeSightChunkRadius = BIOME_SIGHT_CHUNK_RADIUS.get();
        dangersenseChunkRadius = DANGERSENSE_CHUNK_RADIUS.get();
        // The default of 90.0 becomes 0.9. Both Featherfall values stay between 0.0 and 1.0
        // because of their configured bounds.
        featherfallBase = FEATHERFALL_BASE.get() / 100.0;
        featherfallSlow = FEATHERFALL_SLOW.get() / 100.0;
        heartDropsEnabled = HEART_DROPS_ENABLED.get();
        heartDropChance = HEART_DROP_CHANCE.get();
        heartHealAmount = HEART_HEAL_AMOUNT.get();
        hunterRange = HUNTER_RANGE.get();
        // Must follow the hunterRange assignment. Swapping the two lines would square the previous
        // range.
        hunterRangeSqr = hunterRange * hunterRange;
        dynamicLightsEnabled = DYNAMIC_LIGHTS_ENABLED.get();
        restoringHealthDivisor = RESTORING_HEALTH_DIVISOR.get();
        returnPortalActivationDelay = RETURN_PORTAL_ACTIVATION_DELAY.get();
        spelunkerChunkRadius = SPELUNKER_CHUNK_RADIUS.get();
        stealthBaseHp = STEALTH_BASE_HP.get();
        stealthHpFalloffPower = STEALTH_HP_FALLOFF_POWER.get();
        teleportationChunkRadius = TELEPORTATION_CHUNK_RADIUS.get();
        thornsMaxDamage = THORNS_MAX_DAMAGE.get();
        
        // Update computed modifiers for effects that use them
        FeatherfallEffect.updateModifiers();
    }
    
    @SubscribeEvent
    static void onLoad(final ModConfigEvent.Loading event) {
        // The event carries whichever config was loaded, so the identity check limits loadValues
        // to this spec.
        if (event.getConfig().getSpec() == SPEC) {
            loadValues();
        }
    }
    
    @SubscribeEvent
    static void onReload(final ModConfigEvent.Reloading event) {
        // The same filter applies on reload, so edited values reach the plain fields and the
        // Featherfall modifiers are recomputed.
        if (event.getConfig().getSpec() == SPEC) {
            loadValues();
        }
    }
}
