/*
 * Registers every block and block item of a tree through RCBlocks and RCItems from the property
 * bundles in WoodSet and LeavesSet, and returns the registry handles as WoodBlocks, LeavesBlocks
 * or a TreeSet. The plain and spreading paths differ only in their log and leaves classes and in
 * calling m_60977_() on those properties; planks, saplings and pots are built the same way in
 * both. All block construction happens inside suppliers, so nothing is built here. Each wood path
 * queues its log-to-stripped pairs in FlammableLogBlock for resolveStrippingPairs to turn into
 * blocks later.
 */
package com.eltemex.ringo_terraria_core.common.block.wood;

import com.eltemex.ringo_terraria_core.common.block.spreading.BiomeSpreadType;
import com.eltemex.ringo_terraria_core.common.block.spreading.SpreadingFlammableLogBlock;
import com.eltemex.ringo_terraria_core.common.block.spreading.SpreadingRCLeavesBlock;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.RegistryObject;

public final class WoodRegistry {

    private WoodRegistry() {}

    /**
     * Registers five blocks named from the set: the name "ash" gives ash_log, ash_wood,
     * stripped_ash_log, stripped_ash_wood and ash_planks. Only the two stripped ones are built
     * with the stripped flag set.
     */
    public static WoodBlocks registerWoodSet(WoodSet set) {
        RegistryObject<Block> log = RCBlocks.registerBlock(
                set.name() + "_log", () -> new FlammableLogBlock(set.logProps(), false));
        RegistryObject<Block> wood = RCBlocks.registerBlock(
                set.name() + "_wood", () -> new FlammableLogBlock(set.woodProps(), false));
        RegistryObject<Block> strippedLog = RCBlocks.registerBlock(
                "stripped_" + set.name() + "_log", () -> new FlammableLogBlock(set.strippedLogProps(), true));
        RegistryObject<Block> strippedWood = RCBlocks.registerBlock(
                "stripped_" + set.name() + "_wood", () -> new FlammableLogBlock(set.strippedWoodProps(), true));
        RegistryObject<Block> planks = RCBlocks.registerBlock(
                set.name() + "_planks", () -> new RCPlankBlock(set.planksProps()));

        // Each item reuses its block's name and calls get() on the block handle only inside the
        // supplier, so the block must be available by the time the item supplier runs.
        RCItems.registerItem(set.name() + "_log", () -> new BlockItem(log.get(), new Item.Properties()));
        RCItems.registerItem(set.name() + "_wood", () -> new BlockItem(wood.get(), new Item.Properties()));
        RCItems.registerItem("stripped_" + set.name() + "_log", () -> new BlockItem(strippedLog.get(), new Item.Properties()));
        RCItems.registerItem("stripped_" + set.name() + "_wood", () -> new BlockItem(strippedWood.get(), new Item.Properties()));
        RCItems.registerItem(set.name() + "_planks", () -> new BlockItem(planks.get(), new Item.Properties()));

        // Log maps to stripped log and wood to stripped wood; planks have no pair.
        FlammableLogBlock.addStrippingPair(log, strippedLog);
        FlammableLogBlock.addStrippingPair(wood, strippedWood);

        return new WoodBlocks(log, wood, strippedLog, strippedWood, planks);
    }

    /**
     * Registers leaves, a sapling grown by the given grower and a potted sapling, all three named
     * from set.name().
     */
    public static LeavesBlocks registerLeavesSet(LeavesSet set, AbstractTreeGrower grower) {
        RegistryObject<Block> leaves = RCBlocks.registerBlock(
                set.name() + "_leaves", () -> new RCLeavesBlock(set.leavesProps()));
        RegistryObject<Block> sapling = RCBlocks.registerBlock(
                set.name() + "_sapling", () -> new SaplingBlock(grower, set.saplingProps()));
        // The pot is built from a supplier that casts Blocks.f_50276_ to FlowerPotBlock, from the
        // sapling handle and from properties made by m_60926_ on Blocks.f_50277_. Unlike the
        // leaves and sapling, it gets no item below.
        RegistryObject<Block> pottedSapling = RCBlocks.registerBlock(
                "potted_" + set.name() + "_sapling",
                () -> new FlowerPotBlock(
                        () -> (FlowerPotBlock) Blocks.f_50276_,
                        sapling,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50277_)
                ));

        RCItems.registerItem(set.name() + "_leaves", () -> new BlockItem(leaves.get(), new Item.Properties()));
        RCItems.registerItem(set.name() + "_sapling", () -> new BlockItem(sapling.get(), new Item.Properties()));

        return new LeavesBlocks(leaves, sapling, pottedSapling);
    }

    /**
     * Both sets are built from the same name and strength, and wood is registered before leaves.
     * Calling this twice with one name asks RCBlocks and RCItems to register the same names twice.
     */
    public static TreeSet registerTreeSet(String name, float strength, AbstractTreeGrower grower) {
        WoodSet woodSet = new WoodSet(name, strength);
        LeavesSet leavesSet = new LeavesSet(name, strength);
        WoodBlocks woodBlocks = registerWoodSet(woodSet);
        LeavesBlocks leavesBlocks = registerLeavesSet(leavesSet, grower);
        return new TreeSet(woodBlocks, leavesBlocks);
    }

    /**
     * Works like registerTreeSet but routes both halves through the spreading variants, which give
     * every log, wood and leaves block the given spreadType.
     */
    public static TreeSet registerSpreadingTreeSet(String name, float strength, AbstractTreeGrower grower, BiomeSpreadType spreadType) {
        WoodSet woodSet = new WoodSet(name, strength);
        LeavesSet leavesSet = new LeavesSet(name, strength);
        WoodBlocks woodBlocks = registerSpreadingWoodSet(woodSet, spreadType);
        LeavesBlocks leavesBlocks = registerSpreadingLeavesSet(leavesSet, grower, spreadType);
        return new TreeSet(woodBlocks, leavesBlocks);
    }

    public static WoodBlocks registerSpreadingWoodSet(WoodSet set, BiomeSpreadType spreadType) {
        // Each log variant applies m_60977_() to its set properties before building a
        // SpreadingFlammableLogBlock; the stripped flag follows the same pattern as in
        // registerWoodSet.
        RegistryObject<Block> log = RCBlocks.registerBlock(
                set.name() + "_log", () -> new SpreadingFlammableLogBlock(set.logProps().m_60977_(), false, spreadType));
        RegistryObject<Block> wood = RCBlocks.registerBlock(
                set.name() + "_wood", () -> new SpreadingFlammableLogBlock(set.woodProps().m_60977_(), false, spreadType));
        RegistryObject<Block> strippedLog = RCBlocks.registerBlock(
                "stripped_" + set.name() + "_log", () -> new SpreadingFlammableLogBlock(set.strippedLogProps().m_60977_(), true, spreadType));
        RegistryObject<Block> strippedWood = RCBlocks.registerBlock(
                "stripped_" + set.name() + "_wood", () -> new SpreadingFlammableLogBlock(set.strippedWoodProps().m_60977_(), true, spreadType));
        // Planks stay a plain RCPlankBlock without m_60977_(), so they carry no spread type.
        RegistryObject<Block> planks = RCBlocks.registerBlock(
                set.name() + "_planks", () -> new RCPlankBlock(set.planksProps()));

        RCItems.registerItem(set.name() + "_log", () -> new BlockItem(log.get(), new Item.Properties()));
        RCItems.registerItem(set.name() + "_wood", () -> new BlockItem(wood.get(), new Item.Properties()));
        RCItems.registerItem("stripped_" + set.name() + "_log", () -> new BlockItem(strippedLog.get(), new Item.Properties()));
        RCItems.registerItem("stripped_" + set.name() + "_wood", () -> new BlockItem(strippedWood.get(), new Item.Properties()));
        RCItems.registerItem(set.name() + "_planks", () -> new BlockItem(planks.get(), new Item.Properties()));

        // Spreading logs go into the same FlammableLogBlock pair map as plain ones, so
        // resolveStrippingPairs covers both.
        FlammableLogBlock.addStrippingPair(log, strippedLog);
        FlammableLogBlock.addStrippingPair(wood, strippedWood);

        return new WoodBlocks(log, wood, strippedLog, strippedWood, planks);
    }

    public static LeavesBlocks registerSpreadingLeavesSet(LeavesSet set, AbstractTreeGrower grower, BiomeSpreadType spreadType) {
        // Only the leaves differ from registerLeavesSet: they become a SpreadingRCLeavesBlock with
        // m_60977_() applied. The sapling and potted sapling are built as in the plain path.
        RegistryObject<Block> leaves = RCBlocks.registerBlock(
                set.name() + "_leaves", () -> new SpreadingRCLeavesBlock(set.leavesProps().m_60977_(), spreadType));
        RegistryObject<Block> sapling = RCBlocks.registerBlock(
                set.name() + "_sapling", () -> new SaplingBlock(grower, set.saplingProps()));
        RegistryObject<Block> pottedSapling = RCBlocks.registerBlock(
                "potted_" + set.name() + "_sapling",
                () -> new FlowerPotBlock(
                        () -> (FlowerPotBlock) Blocks.f_50276_,
                        sapling,
                        BlockBehaviour.Properties.m_60926_(Blocks.f_50277_)
                ));

        RCItems.registerItem(set.name() + "_leaves", () -> new BlockItem(leaves.get(), new Item.Properties()));
        RCItems.registerItem(set.name() + "_sapling", () -> new BlockItem(sapling.get(), new Item.Properties()));

        return new LeavesBlocks(leaves, sapling, pottedSapling);
    }

    /**
     * Holds the handles in the order they are registered, one per wood block; only log and wood
     * have stripping pairs.
     */
    public record WoodBlocks(
            RegistryObject<Block> log,
            RegistryObject<Block> wood,
            RegistryObject<Block> strippedLog,
            RegistryObject<Block> strippedWood,
            RegistryObject<Block> planks
    ) {}

    /**
     * The potted sapling handle has a block but no item registered.
     */
    public record LeavesBlocks(
            RegistryObject<Block> leaves,
            RegistryObject<Block> sapling,
            RegistryObject<Block> pottedSapling
    ) {}
}
