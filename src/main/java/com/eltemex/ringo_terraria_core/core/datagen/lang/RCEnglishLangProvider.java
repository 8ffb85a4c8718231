/*
 * Supplies the US English display text for the mod's blocks, items, status effects, attributes,
 * entities and tooltips. addTranslations calls the inherited add, addBlock, addItem, addEffectDesc
 * and addAttributeDesc helpers. Each hand-built key is made from the fixed mod id, so every entry
 * sits in the ringo_terraria_core namespace. Tree sets are named through treeSet, which splits
 * into woodSet and leavesSet and derives seven names from one base phrase. Tooltip strings carry
 * %s and %% placeholders that are filled in when the text is formatted.
 */
package com.eltemex.ringo_terraria_core.core.datagen.lang;

import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry;
import com.eltemex.ringo_terraria_core.core.datagen.util.RingoLangProvider;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;

import net.minecraft.data.PackOutput;

public class RCEnglishLangProvider extends RingoLangProvider {

    /**
     * Passed to the base provider and spliced into every hand-built key below, so both always
     * agree on the namespace.
     */
    private static final String MODID = "ringo_terraria_core";

    public RCEnglishLangProvider(PackOutput output) {
        // en_us selects the US English language file that this provider fills.
        super(output, MODID, "en_us");
    }

    /**
     * Every entry goes through the inherited helpers; this method only chooses the keys and the
     * text.
     */
    @Override
    protected void addTranslations() {
        // Produces the key creative_tab.ringo_terraria_core.all. It must equal the key the
        // creative tab uses for its title, or the raw key is shown in game.
        add("creative_tab." + MODID + ".all", "Ringo's Terraria");

        //Blocks
        treeSet(RCBlocks.EBONWOOD, "Ebonwood");
        // Each treeSet call names seven blocks; see treeSet for how the names are derived.
        treeSet(RCBlocks.SHADEWOOD, "Shadewood");

        addBlock(RCBlocks.CORRUPT_GRASS, "Corrupt Grass");
        addBlock(RCBlocks.CRIMSON_GRASS, "Crimson Grass");

        addBlock(RCBlocks.EBONSTONE, "Ebonstone");
        addBlock(RCBlocks.CRIMSTONE, "Crimstone");

        addBlock(RCBlocks.EBONSAND, "Ebonsand");
        addBlock(RCBlocks.CRIMSAND, "Crimsand");
        addBlock(RCBlocks.EBONSANDSTONE, "Ebonsandstone");
        addBlock(RCBlocks.CRIMSANDSTONE, "Crimsandstone");

        addBlock(RCBlocks.PURPLE_ICE, "Purple Ice");
        addBlock(RCBlocks.RED_ICE, "Red Ice");
        addBlock(RCBlocks.FIREWORKS_BOX, "Fireworks Box");

        addBlock(RCBlocks.DAYBLOOM, "Daybloom");
        addBlock(RCBlocks.DEATHWEED, "Deathweed");
        addBlock(RCBlocks.BLINKROOT, "Blinkroot");
        addBlock(RCBlocks.MOONGLOW, "Moonglow");
        addBlock(RCBlocks.FIREBLOSSOM, "Fireblossom");
        addBlock(RCBlocks.WATERLEAF, "Waterleaf");
        addBlock(RCBlocks.SHIVERTHORN, "Shiverthorn");

        // Seeds are items separate from the plant blocks above, so each needs its own addItem
        // entry with its own name.
        addItem(RCItems.DAYBLOOM_SEED, "Daybloom Seeds");
        addItem(RCItems.DEATHWEED_SEED, "Deathweed Seeds");
        addItem(RCItems.BLINKROOT_SEED, "Blinkroot Seeds");
        addItem(RCItems.MOONGLOW_SEED, "Moonglow Seeds");
        addItem(RCItems.FIREBLOSSOM_SEED, "Fireblossom Seeds");
        addItem(RCItems.WATERLEAF_SEED, "Waterleaf Seeds");
        addItem(RCItems.SHIVERTHORN_SEED, "Shiverthorn Seeds");

        addBlock(RCBlocks.MUSHROOM, "Mushroom");
        addBlock(RCBlocks.VILE_MUSHROOM, "Vile Mushroom");
        addBlock(RCBlocks.VICIOUS_MUSHROOM, "Vicious Mushroom");
        addBlock(RCBlocks.GLOWING_MUSHROOM, "Glowing Mushroom");

        addItem(RCItems.HERB_BAG, "Herb Bag");

        //Effects
        add("effect." + MODID + ".ammo_reservation", "Ammo Reservation");
        // Each effect needs two entries: the name under effect.ringo_terraria_core.<id>, added
        // directly, and a description added by addEffectDesc from the same id. The id must match
        // the registered effect's path for the name to resolve.
        addEffectDesc("ammo_reservation", "20% chance to not consume ammo");

        add("effect." + MODID + ".archery", "Archery");
        addEffectDesc("archery", "10% increased bow damage and 20% increased arrow speed");

        add("effect." + MODID + ".battle", "Battle");
        addEffectDesc("battle", "Increased enemy spawn rate");

        add("effect." + MODID + ".biome_sight", "Biome Sight");
        addEffectDesc("biome_sight", "Shows the location of infected blocks");

        add("effect." + MODID + ".builder", "Builder");
        addEffectDesc("builder", "Increased placement speed and range");

        // The id and the shown text need not match: the effect id calming is displayed as Calm.
        add("effect." + MODID + ".calming", "Calm");
        addEffectDesc("calming", "Decreased enemy spawn rate");

        add("effect." + MODID + ".dangersense", "Dangersense");
        addEffectDesc("dangersense", "Shows the location of traps and hazards");

        add("effect." + MODID + ".endurance", "Endurance");
        // Numbers in these descriptions are literal text, not placeholders, so they do not follow
        // the effect's actual values and must be edited by hand.
        addEffectDesc("endurance", "10% reduced damage");

        add("effect." + MODID + ".exquisitely_stuffed", "Exquisitely Stuffed");
        addEffectDesc("exquisitely_stuffed", "Major improvements to all stats");

        add("effect." + MODID + ".featherfall", "Featherfall");
        addEffectDesc("featherfall", "Press UP or DOWN to control speed of descent");

        add("effect." + MODID + ".flipper", "Flipper");
        addEffectDesc("flipper", "Move like normal in water");

        add("effect." + MODID + ".gills", "Gills");
        addEffectDesc("gills", "Breathe water instead of air");

        add("effect." + MODID + ".gravitation", "Gravitation");
        addEffectDesc("gravitation", "Press UP to reverse gravity");

        add("effect." + MODID + ".happy", "Happy!");
        addEffectDesc("happy", "Movement speed increased and monster spawns reduced");

        add("effect." + MODID + ".heartreach", "Heartreach");
        addEffectDesc("heartreach", "Increases pickup range for hearts");

        add("effect." + MODID + ".honey", "Honey");
        addEffectDesc("honey", "Life regeneration is increased");

        add("effect." + MODID + ".restoring_health", "Restoring Health");
        addEffectDesc("restoring_health", "Instantly restores health");

        add("effect." + MODID + ".restoring_mana", "Restoring Mana");
        addEffectDesc("restoring_mana", "Instantly restores mana");

        add("effect." + MODID + ".hunter", "Hunter");
        addEffectDesc("hunter", "Shows the location of enemies");

        add("effect." + MODID + ".inferno", "Inferno");
        addEffectDesc("inferno", "Nearby enemies are ignited");

        add("effect." + MODID + ".invisibility", "Invisibility");
        addEffectDesc("invisibility", "Grants invisibility");

        add("effect." + MODID + ".ironskin", "Ironskin");
        addEffectDesc("ironskin", "Increase defense by 8");

        add("effect." + MODID + ".lifeforce", "Lifeforce");
        addEffectDesc("lifeforce", "20% increased max life");

        // Likewise, luck is shown as Lucky; only the key has to match the registered id.
        add("effect." + MODID + ".luck", "Lucky");
        addEffectDesc("luck", "You are feeling pretty lucky");

        add("effect." + MODID + ".magic_power", "Magic Power");
        addEffectDesc("magic_power", "20% increased magic damage");

        add("effect." + MODID + ".mana_regeneration", "Mana Regeneration");
        addEffectDesc("mana_regeneration", "Increased mana regeneration");

        add("effect." + MODID + ".mana_sickness", "Mana Sickness");
        addEffectDesc("mana_sickness", "Magic damage reduced");

        add("effect." + MODID + ".mining", "Mining");
        addEffectDesc("mining", "25% increased mining speed");

        add("effect." + MODID + ".night_owl", "Night Owl");
        addEffectDesc("night_owl", "Increased night vision");

        add("effect." + MODID + ".obsidian_skin", "Obsidian Skin");
        addEffectDesc("obsidian_skin", "Immune to lava");

        add("effect." + MODID + ".plenty_satisfied", "Plenty Satisfied");
        addEffectDesc("plenty_satisfied", "Medium improvements to all stats");

        add("effect." + MODID + ".potion_sickness", "Potion Sickness");
        addEffectDesc("potion_sickness", "Cannot consume any more healing items");

        add("effect." + MODID + ".rage", "Rage");
        addEffectDesc("rage", "10% increased critical chance");

        add("effect." + MODID + ".recall", "Recall");
        addEffectDesc("recall", "Teleports you to your spawn point");

        add("effect." + MODID + ".regeneration", "Regeneration");
        addEffectDesc("regeneration", "Provides life regeneration");

        add("effect." + MODID + ".return", "Return");
        addEffectDesc("return", "Teleports to spawn and creates a return portal");

        add("effect." + MODID + ".shine", "Shine");
        addEffectDesc("shine", "Emitting light");

        add("effect." + MODID + ".spelunker", "Spelunker");
        addEffectDesc("spelunker", "Shows the location of treasure and ore");

        add("effect." + MODID + ".swiftness", "Swiftness");
        addEffectDesc("swiftness", "25% increased movement speed");

        add("effect." + MODID + ".thorns", "Thorns");
        addEffectDesc("thorns", "Attackers also take damage");

        add("effect." + MODID + ".teleportation", "Teleportation");
        addEffectDesc("teleportation", "Teleports you to a random location");

        add("effect." + MODID + ".tipsy", "Tipsy");
        addEffectDesc("tipsy", "Increased melee abilities, decreased defense");

        add("effect." + MODID + ".titan", "Titan");
        addEffectDesc("titan", "Increased knockback");

        add("effect." + MODID + ".warmth", "Warmth");
        addEffectDesc("warmth", "Reduced damage from cold sources");

        add("effect." + MODID + ".water_walking", "Water Walking");
        addEffectDesc("water_walking", "Press DOWN to enter water");

        add("effect." + MODID + ".well_fed", "Well Fed");
        addEffectDesc("well_fed", "Minor improvements to all stats");

        add("effect." + MODID + ".wrath", "Wrath");
        addEffectDesc("wrath", "10% increased damage");

        //Attributes
        add("attribute." + MODID + ".crit_chance", "Crit Chance");
        // Attributes follow the same pairing: the name under attribute.ringo_terraria_core.<id>
        // and a description from addAttributeDesc with the same id.
        addAttributeDesc("crit_chance", "The chance any damage you deal critically strikes, dealing extra damage based on your Crit Damage.");
        add("attribute." + MODID + ".crit_damage", "Crit Damage");
        addAttributeDesc("crit_damage", "Damage multiplier for critical hits, including vanilla jump crits.");
        add("attribute." + MODID + ".arrow_damage", "Arrow Damage");
        addAttributeDesc("arrow_damage", "Damage multiplier for arrows.");
        add("attribute." + MODID + ".arrow_velocity", "Arrow Velocity");
        addAttributeDesc("arrow_velocity", "Speed multiplier for arrows. Arrow damage scales with velocity.");
        add("attribute." + MODID + ".mining_speed", "Mining Speed");
        addAttributeDesc("mining_speed", "How fast you mine blocks, compared to normal.");
        add("attribute." + MODID + ".incoming_damage", "Incoming Damage");
        addAttributeDesc("incoming_damage", "Percentage modifier to all incoming damage received.");
        add("attribute." + MODID + ".outgoing_damage", "Outgoing Damage");
        addAttributeDesc("outgoing_damage", "Percentage modifier to all outgoing damage dealt.");
        add("attribute." + MODID + ".thorns_damage", "Thorns Damage");
        addAttributeDesc("thorns_damage", "Returns a percentage of damage back to attackers.");
        add("attribute." + MODID + ".regen_rate", "Regen Rate");
        addAttributeDesc("regen_rate", "Health regeneration per second.");
        add("attribute." + MODID + ".spawn_rate", "Spawn Rate");
        addAttributeDesc("spawn_rate", "Multiplier for enemy spawn rate.");
        add("attribute." + MODID + ".max_mobs", "Max Mobs");
        addAttributeDesc("max_mobs", "Multiplier for maximum enemies that can spawn nearby.");
        add("attribute." + MODID + ".stealth", "Stealth");
        addAttributeDesc("stealth", "Reduces detection range and targeting chance from enemies.");
        add("attribute." + MODID + ".heart_pickup_range", "Heart Pickup Range");
        addAttributeDesc("heart_pickup_range", "Range at which hearts are attracted to you.");
        add("attribute." + MODID + ".block_place_speed", "Block Place Speed");
        addAttributeDesc("block_place_speed", "How fast you place blocks, compared to normal.");
        // This attribute shares its display name with the ammo_reservation effect. Its key is
        // different, so both entries coexist.
        add("attribute." + MODID + ".ammo_reservation_chance", "Ammo Reservation");
        addAttributeDesc("ammo_reservation_chance", "Chance to not consume ammo when firing.");

        //Entities
        add("entity." + MODID + ".heart", "Heart");
        add("entity." + MODID + ".return_portal", "Return Portal");

        //Tooltips
        add("tooltip." + MODID + ".on_apply", "On apply:");

        // %s is replaced by the first format argument, so an argument of 4 shows Restores 4 HP.
        add("tooltip." + MODID + ".restoring_health", "Restores %s HP");
        // %% prints a single percent sign, so an argument of 50 shows Restores 50% Mana.
        add("tooltip." + MODID + ".restoring_mana", "Restores %s%% Mana");

        // The leading space and parentheses let the result be appended straight after other text;
        // an argument X shows as (X) preceded by a space.
        add("tooltip." + MODID + ".effect_duration", " (%s)");
        // Only a colon and a space, kept under a key so the joining text can be localised.
        add("tooltip." + MODID + ".attribute_separator", ": ");

        // The sign comes from the key chosen, and the argument is printed as given. value_negative
        // with 3 shows -3, and value_negative_percent with 3 shows -3%.
        add("tooltip." + MODID + ".value_positive", "+%s");
        add("tooltip." + MODID + ".value_negative", "-%s");
        add("tooltip." + MODID + ".value_positive_percent", "+%s%%");
        add("tooltip." + MODID + ".value_negative_percent", "-%s%%");
    }

    /**
     * Names a whole tree set from one phrase. With Ebonwood it yields Ebonwood Log, Ebonwood Wood,
     * Stripped Ebonwood Log, Stripped Ebonwood Wood, Ebonwood Planks, Ebonwood Leaves and Ebonwood
     * Sapling.
     */
    public final void treeSet(TreeSet set, String phrase) {
        woodSet(set.woodBlocks(), phrase);
        leavesSet(set.leavesBlocks(), phrase);
    }

    /**
     * Stripped variants put the word before the phrase and the other blocks put it after. The
     * phrase is used as given, so it should already be capitalised.
     */
    public final void woodSet(WoodRegistry.WoodBlocks set, String phrase) {
        addBlock(set.log(), phrase + " Log");
        addBlock(set.wood(), phrase + " Wood");
        addBlock(set.strippedLog(), "Stripped " + phrase + " Log");
        addBlock(set.strippedWood(), "Stripped " + phrase + " Wood");
        addBlock(set.planks(), phrase + " Planks");
    }
    /**
     * Only the leaves and the sapling are named from the leaves group.
     */
    public final void leavesSet(WoodRegistry.LeavesBlocks set, String phrase) {
        addBlock(set.leaves(), phrase + " Leaves");
        addBlock(set.sapling(), phrase + " Sapling");
    }
}
