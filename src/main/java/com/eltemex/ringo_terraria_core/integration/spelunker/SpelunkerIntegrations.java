/*
 * Populates SpelunkerRegistry at startup: init first runs VanillaSpelunkerColors.register, then
 * loadModIntegrations, then logs getRegisteredCount(). Each mod batch is a lambda handed to
 * ifModLoaded with a mod id, and every registerOre call inside names a block by namespace and path
 * plus a hex int, so no class from those mods is referenced here. Ores and their deepslate
 * variants get identical values throughout, and several ore names reuse one value across mods.
 */
package com.eltemex.ringo_terraria_core.integration.spelunker;

import com.eltemex.ringo_terraria_core.api.util.spelunker.SpelunkerRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SpelunkerIntegrations {

    private static final Logger LOGGER = LoggerFactory.getLogger(SpelunkerIntegrations.class);

    private SpelunkerIntegrations() {}

    /**
     * The count is read after both the vanilla and the mod registrations, so it reflects both; the
     * vanilla set is registered before any mod batch is offered.
     */
    public static void init() {
        LOGGER.info("Initializing Spelunker integrations...");

        VanillaSpelunkerColors.register();
        loadModIntegrations();

        LOGGER.info("Spelunker integrations loaded: {} blocks registered",
                SpelunkerRegistry.getRegisteredCount());
    }

    /**
     * Thirteen batches, one per ifModLoaded call; in each, every registerOre namespace equals the
     * id passed to ifModLoaded, so batches differ only by that id and their entry lists.
     */
    private static void loadModIntegrations() {
        // Create - 锌矿
        SpelunkerRegistry.ifModLoaded("create", () -> {
            // Both zinc entries share 0xA4C8B4, the plain and deepslate pairing used for every
            // two-variant ore in this method.
            SpelunkerRegistry.registerOre("create", "zinc_ore", 0xA4C8B4);
            SpelunkerRegistry.registerOre("create", "deepslate_zinc_ore", 0xA4C8B4);
        });

        // Mekanism - 锡矿、铀矿等
        SpelunkerRegistry.ifModLoaded("mekanism", () -> {
            // Five ores, each a plain and deepslate pair with one shared value; lead here uses
            // 0x3A404A, unlike the 0x5E6876 used for lead in four other batches.
            SpelunkerRegistry.registerOre("mekanism", "tin_ore", 0xCCCCD9);
            SpelunkerRegistry.registerOre("mekanism", "deepslate_tin_ore", 0xCCCCD9);
            SpelunkerRegistry.registerOre("mekanism", "osmium_ore", 0x1E79C3);
            SpelunkerRegistry.registerOre("mekanism", "deepslate_osmium_ore", 0x1E79C3);
            SpelunkerRegistry.registerOre("mekanism", "uranium_ore", 0x46664F);
            SpelunkerRegistry.registerOre("mekanism", "deepslate_uranium_ore", 0x46664F);
            SpelunkerRegistry.registerOre("mekanism", "fluorite_ore", 0xD4FFFF);
            SpelunkerRegistry.registerOre("mekanism", "deepslate_fluorite_ore", 0xD4FFFF);
            SpelunkerRegistry.registerOre("mekanism", "lead_ore", 0x3A404A);
            SpelunkerRegistry.registerOre("mekanism", "deepslate_lead_ore", 0x3A404A);
        });

        // Thermal Foundation - 锡矿、铅矿、银矿等
        SpelunkerRegistry.ifModLoaded("thermal_foundation", () -> {
            // Ten pairs, twenty entries, the largest batch; its tin value 0xC8C8C8 differs from
            // Mekanism's 0xCCCCD9, and its lead, silver and nickel values recur in the Immersive
            // Engineering batch.
            SpelunkerRegistry.registerOre("thermal_foundation", "tin_ore", 0xC8C8C8);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_tin_ore", 0xC8C8C8);
            SpelunkerRegistry.registerOre("thermal_foundation", "lead_ore", 0x5E6876);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_lead_ore", 0x5E6876);
            SpelunkerRegistry.registerOre("thermal_foundation", "silver_ore", 0xB0C4DE);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_silver_ore", 0xB0C4DE);
            SpelunkerRegistry.registerOre("thermal_foundation", "nickel_ore", 0xDEB887);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_nickel_ore", 0xDEB887);
            SpelunkerRegistry.registerOre("thermal_foundation", "sulfur_ore", 0xFFFF00);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_sulfur_ore", 0xFFFF00);
            SpelunkerRegistry.registerOre("thermal_foundation", "niter_ore", 0xFFFAF0);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_niter_ore", 0xFFFAF0);
            SpelunkerRegistry.registerOre("thermal_foundation", "cinnabar_ore", 0xFF4500);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_cinnabar_ore", 0xFF4500);
            SpelunkerRegistry.registerOre("thermal_foundation", "apatite_ore", 0x00CED1);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_apatite_ore", 0x00CED1);
            SpelunkerRegistry.registerOre("thermal_foundation", "ruby_ore", 0xE0115F);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_ruby_ore", 0xE0115F);
            SpelunkerRegistry.registerOre("thermal_foundation", "sapphire_ore", 0x0F52BA);
            SpelunkerRegistry.registerOre("thermal_foundation", "deepslate_sapphire_ore", 0x0F52BA);
        });

        // Immersive Engineering - 铝矿、铅矿等
        SpelunkerRegistry.ifModLoaded("immersiveengineering", () -> {
            // Paths here put ore_ before the metal name, with deepslate_ in front of that, unlike
            // the name_ore form in other batches; uranium shares 0x46664F with Mekanism.
            SpelunkerRegistry.registerOre("immersiveengineering", "ore_aluminum", 0xD3D3D3);
            SpelunkerRegistry.registerOre("immersiveengineering", "deepslate_ore_aluminum", 0xD3D3D3);
            SpelunkerRegistry.registerOre("immersiveengineering", "ore_lead", 0x5E6876);
            SpelunkerRegistry.registerOre("immersiveengineering", "deepslate_ore_lead", 0x5E6876);
            SpelunkerRegistry.registerOre("immersiveengineering", "ore_silver", 0xB0C4DE);
            SpelunkerRegistry.registerOre("immersiveengineering", "deepslate_ore_silver", 0xB0C4DE);
            SpelunkerRegistry.registerOre("immersiveengineering", "ore_nickel", 0xDEB887);
            SpelunkerRegistry.registerOre("immersiveengineering", "deepslate_ore_nickel", 0xDEB887);
            SpelunkerRegistry.registerOre("immersiveengineering", "ore_uranium", 0x46664F);
            SpelunkerRegistry.registerOre("immersiveengineering", "deepslate_ore_uranium", 0x46664F);
        });

        // AE2 - 石英母岩各阶段
        SpelunkerRegistry.ifModLoaded("ae2", () -> {
            // All four budding quartz stages share one value, so that value does not tell the
            // stages apart.
            SpelunkerRegistry.registerOre("ae2", "flawless_budding_quartz", 0xB0E0E6);
            SpelunkerRegistry.registerOre("ae2", "flawed_budding_quartz", 0xB0E0E6);
            SpelunkerRegistry.registerOre("ae2", "chipped_budding_quartz", 0xB0E0E6);
            SpelunkerRegistry.registerOre("ae2", "damaged_budding_quartz", 0xB0E0E6);
        });

        // Tinkers' Construct - 钴矿
        SpelunkerRegistry.ifModLoaded("tconstruct", () -> {
            // A single ore with no deepslate entry.
            SpelunkerRegistry.registerOre("tconstruct", "cobalt_ore", 0x2882D8);
        });

        // Big Reactors - 燐石矿等
        SpelunkerRegistry.ifModLoaded("bigreactors", () -> {
            // Only yellorite has a deepslate pair; anglesite and benitoite are registered once
            // each, and yellorite's 0xFFFF00 matches the Thermal sulfur value.
            SpelunkerRegistry.registerOre("bigreactors", "yellorite_ore", 0xFFFF00);
            SpelunkerRegistry.registerOre("bigreactors", "deepslate_yellorite_ore", 0xFFFF00);
            SpelunkerRegistry.registerOre("bigreactors", "anglesite_ore", 0x87CEEB);
            SpelunkerRegistry.registerOre("bigreactors", "benitoite_ore", 0x4169E1);
        });

        // Resonant Synthesis - 深板岩幽匿矿
        SpelunkerRegistry.ifModLoaded("resonant_synthesis", () -> {
            // Only the deepslate path is registered; this batch has no plain sculk ore entry.
            SpelunkerRegistry.registerOre("resonant_synthesis", "deepslate_sculk_ore", 0x0D4F5C);
        });

        // Eternal Cogworks - 镎矿石
        SpelunkerRegistry.ifModLoaded("eternal_cogworks", () -> {
            // One entry, plain variant only.
            SpelunkerRegistry.registerOre("eternal_cogworks", "neptunium_ore", 0x5B8BA0);
        });

        // Mythic Botany - 龙晶石等
        SpelunkerRegistry.ifModLoaded("mythicbotany", () -> {
            // This gold_ore is in the mythicbotany namespace, so its id differs from any other
            // gold ore; it reuses 0xFCEE4B, the value given to the Deeper and Darker gold ores.
            SpelunkerRegistry.registerOre("mythicbotany", "elementium_ore", 0xF77FBE);
            SpelunkerRegistry.registerOre("mythicbotany", "dragonstone_ore", 0xD56A9F);
            SpelunkerRegistry.registerOre("mythicbotany", "gold_ore", 0xFCEE4B);
        });

        // Create Nuclear - 铅矿、铀矿等
        SpelunkerRegistry.ifModLoaded("createnuclear", () -> {
            // Uranium uses 0x228B22 here, not the 0x46664F shared by Mekanism and Immersive
            // Engineering, while lead keeps the common 0x5E6876.
            SpelunkerRegistry.registerOre("createnuclear", "lead_ore", 0x5E6876);
            SpelunkerRegistry.registerOre("createnuclear", "deepslate_lead_ore", 0x5E6876);
            SpelunkerRegistry.registerOre("createnuclear", "uranium_ore", 0x228B22);
            SpelunkerRegistry.registerOre("createnuclear", "deepslate_uranium_ore", 0x228B22);
        });

        // TFMG - 铅矿、镍矿、锂矿
        SpelunkerRegistry.ifModLoaded("tfmg", () -> {
            // Lead and nickel reuse the values from the Thermal and Immersive Engineering batches;
            // lithium appears only here.
            SpelunkerRegistry.registerOre("tfmg", "lead_ore", 0x5E6876);
            SpelunkerRegistry.registerOre("tfmg", "deepslate_lead_ore", 0x5E6876);
            SpelunkerRegistry.registerOre("tfmg", "nickel_ore", 0xDEB887);
            SpelunkerRegistry.registerOre("tfmg", "deepslate_nickel_ore", 0xDEB887);
            SpelunkerRegistry.registerOre("tfmg", "lithium_ore", 0xF5E0E5);
            SpelunkerRegistry.registerOre("tfmg", "deepslate_lithium_ore", 0xF5E0E5);
        });

        // Deeper and Darker - 暮色岩矿石 + 幽匿岩矿石 (暮色岩=gloomslate, 幽匿岩=sculk_stone)
        SpelunkerRegistry.ifModLoaded("deeperdarker", () -> {
            // 幽匿岩(sculk_stone)原版矿石
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_coal_ore", 0x353B32);
            // The two lists run in parallel: the eighth entry of the sculk_stone list and the
            // eighth of the gloomslate list, like every other position, are the same ore type with
            // the same value.
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_iron_ore", 0xB59983);
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_copper_ore", 0xE77C56);
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_gold_ore", 0xFCEE4B);
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_redstone_ore", 0xFF0000);
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_emerald_ore", 0x25BE6D);
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_lapis_ore", 0x345EC3);
            SpelunkerRegistry.registerOre("deeperdarker", "sculk_stone_diamond_ore", 0x48EAD3);
            // 暮色岩(gloomslate)原版矿石 - 同样的色值
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_coal_ore", 0x353B32);
            // The sixteen entries in this batch have no deepslate variants; the stone prefix sits
            // at the start of each path instead.
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_iron_ore", 0xB59983);
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_copper_ore", 0xE77C56);
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_gold_ore", 0xFCEE4B);
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_redstone_ore", 0xFF0000);
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_emerald_ore", 0x25BE6D);
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_lapis_ore", 0x345EC3);
            SpelunkerRegistry.registerOre("deeperdarker", "gloomslate_diamond_ore", 0x48EAD3);
        });
    }
}
