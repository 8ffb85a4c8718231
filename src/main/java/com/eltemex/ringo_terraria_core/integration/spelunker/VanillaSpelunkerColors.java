/*
 * Fills SpelunkerRegistry with three kinds of entries: ore blocks, each paired with an int value;
 * container blocks; and plant blocks taken from RCBlocks. register() is the single entry point,
 * and it runs the three private helpers in a fixed order: ores, then containers, then plants. The
 * class keeps no state of its own, and all of its work is a side effect on SpelunkerRegistry.
 * Calling register() a second time therefore passes the registry the same blocks again.
 */
package com.eltemex.ringo_terraria_core.integration.spelunker;

import com.eltemex.ringo_terraria_core.api.util.spelunker.SpelunkerRegistry;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import net.minecraft.world.level.block.Blocks;

/**
 * A static holder only; the private constructor means no instance is ever created.
 */
public final class VanillaSpelunkerColors {

    private VanillaSpelunkerColors() {}

    /**
     * registerPlants resolves RCBlocks entries through get() when it runs, so those entries have
     * to be resolvable by the time register() is called.
     */
    public static void register() {
        registerOres();
        registerContainers();
        registerPlants();
    }

    /**
     * Every block in a commented group is registered with the same int as the rest of its group.
     * Gold has five entries, iron and copper have four each, and the other multi-block groups have
     * three. The last three groups hold one block each. When adding a variant to a group, reuse
     * that group's value so the group stays consistent.
     */
    private static void registerOres() {
        SpelunkerRegistry.registerOre(Blocks.f_50089_, 0x48EAD3); // Diamond
        SpelunkerRegistry.registerOre(Blocks.f_152474_, 0x48EAD3);
        SpelunkerRegistry.registerOre(Blocks.f_50090_, 0x48EAD3);

        SpelunkerRegistry.registerOre(Blocks.f_50264_, 0x25BE6D); // Emerald
        SpelunkerRegistry.registerOre(Blocks.f_152479_, 0x25BE6D);
        SpelunkerRegistry.registerOre(Blocks.f_50268_, 0x25BE6D);

        SpelunkerRegistry.registerOre(Blocks.f_50173_, 0xFF0000); // Redstone
        SpelunkerRegistry.registerOre(Blocks.f_152473_, 0xFF0000);
        SpelunkerRegistry.registerOre(Blocks.f_50330_, 0xFF0000);

        SpelunkerRegistry.registerOre(Blocks.f_50059_, 0x345EC3); // Lapis
        SpelunkerRegistry.registerOre(Blocks.f_152472_, 0x345EC3);
        SpelunkerRegistry.registerOre(Blocks.f_50060_, 0x345EC3);

        SpelunkerRegistry.registerOre(Blocks.f_49995_, 0xFCEE4B); // Gold
        SpelunkerRegistry.registerOre(Blocks.f_152467_, 0xFCEE4B);
        SpelunkerRegistry.registerOre(Blocks.f_49998_, 0xFCEE4B);
        SpelunkerRegistry.registerOre(Blocks.f_50074_, 0xFCEE4B);
        SpelunkerRegistry.registerOre(Blocks.f_152600_, 0xFCEE4B);

        SpelunkerRegistry.registerOre(Blocks.f_49996_, 0xB59983); //Iron
        SpelunkerRegistry.registerOre(Blocks.f_152468_, 0xB59983);
        SpelunkerRegistry.registerOre(Blocks.f_50075_, 0xB59983);
        SpelunkerRegistry.registerOre(Blocks.f_152598_, 0xB59983);

        SpelunkerRegistry.registerOre(Blocks.f_152505_, 0XE77C56);//Copper
        SpelunkerRegistry.registerOre(Blocks.f_152506_, 0XE77C56);
        SpelunkerRegistry.registerOre(Blocks.f_152504_, 0XE77C56);
        SpelunkerRegistry.registerOre(Blocks.f_152599_, 0XE77C56);

        SpelunkerRegistry.registerOre(Blocks.f_49997_, 0X353B32);//Coal
        SpelunkerRegistry.registerOre(Blocks.f_152469_, 0X353B32);
        SpelunkerRegistry.registerOre(Blocks.f_50353_, 0X353B32);

        SpelunkerRegistry.registerOre(Blocks.f_50331_, 0XE3D5CA);//Nether Quartz

        SpelunkerRegistry.registerOre(Blocks.f_50722_, 0X654740); // Ancient Debris

        SpelunkerRegistry.registerOre(Blocks.f_152491_, 0X9A5CC6);// Amethyst
    }

    /**
     * Containers take no value argument, unlike ores. The shulker run covers f_50456_ through
     * f_50466_, which is eleven consecutive entries, and the six entries at the end carry no
     * label.
     */
    private static void registerContainers() {
        SpelunkerRegistry.registerContainer(Blocks.f_50087_);//CHEST

        SpelunkerRegistry.registerContainer(Blocks.f_50325_);//TRAPPED_CHEST

        SpelunkerRegistry.registerContainer(Blocks.f_50265_);// ENDER_CHEST

        SpelunkerRegistry.registerContainer(Blocks.f_50618_);//BARREL

        SpelunkerRegistry.registerContainer(Blocks.f_50456_);//Shulkers
        SpelunkerRegistry.registerContainer(Blocks.f_50457_);
        SpelunkerRegistry.registerContainer(Blocks.f_50458_);
        SpelunkerRegistry.registerContainer(Blocks.f_50459_);
        SpelunkerRegistry.registerContainer(Blocks.f_50460_);
        SpelunkerRegistry.registerContainer(Blocks.f_50461_);
        SpelunkerRegistry.registerContainer(Blocks.f_50462_);
        SpelunkerRegistry.registerContainer(Blocks.f_50463_);
        SpelunkerRegistry.registerContainer(Blocks.f_50464_);
        SpelunkerRegistry.registerContainer(Blocks.f_50465_);
        SpelunkerRegistry.registerContainer(Blocks.f_50466_);

        SpelunkerRegistry.registerContainer(Blocks.f_50520_);
        SpelunkerRegistry.registerContainer(Blocks.f_50521_);
        SpelunkerRegistry.registerContainer(Blocks.f_50522_);
        SpelunkerRegistry.registerContainer(Blocks.f_50523_);
        SpelunkerRegistry.registerContainer(Blocks.f_50524_);
        SpelunkerRegistry.registerContainer(Blocks.f_50525_);
    }

    /**
     * Unlike the ore and container entries, these blocks come from RCBlocks rather than Blocks,
     * and each is looked up through get() when this method runs.
     */
    private static void registerPlants() {
        SpelunkerRegistry.registerPlant(RCBlocks.DAYBLOOM.get());
        SpelunkerRegistry.registerPlant(RCBlocks.BLINKROOT.get());
        SpelunkerRegistry.registerPlant(RCBlocks.MOONGLOW.get());
        SpelunkerRegistry.registerPlant(RCBlocks.DEATHWEED.get());
        SpelunkerRegistry.registerPlant(RCBlocks.WATERLEAF.get());
        SpelunkerRegistry.registerPlant(RCBlocks.FIREBLOSSOM.get());
        SpelunkerRegistry.registerPlant(RCBlocks.SHIVERTHORN.get());
        SpelunkerRegistry.registerPlant(RCBlocks.MUSHROOM.get());
        SpelunkerRegistry.registerPlant(RCBlocks.VILE_MUSHROOM.get());
        SpelunkerRegistry.registerPlant(RCBlocks.VICIOUS_MUSHROOM.get());
        SpelunkerRegistry.registerPlant(RCBlocks.GLOWING_MUSHROOM.get());
    }
}
