/*
 * Declares the mod's blocks through one DeferredRegister: each static field holds a RegistryObject
 * whose supplier builds the block only when the registry is filled, not when the field is set.
 * Fields made with registerBlockWithItem also add a BlockItem of the same name to RCItems.ITEMS,
 * while the potted plants and crops go through registerBlock and get no item. register has to be
 * called with the event bus; it attaches the block register and only then fills the two TreeSet
 * fields, which stay null until that call.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.common.block.decoration.FireworksBoxBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.BlinkrootBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.DaybloomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.DeathweedBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.FireblossomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.GlowingMushroomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.MoonglowBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.MushroomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.ShiverthornBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.ViciousMushroomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.VileMushroomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.WaterleafBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.crop.TerrariaHerbCropBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.crop.WaterleafCropBlock;
import com.eltemex.ringo_terraria_core.common.block.spreading.BiomeSpreadType;
import com.eltemex.ringo_terraria_core.common.block.spreading.CorruptGrassBlock;
import com.eltemex.ringo_terraria_core.common.block.spreading.CrimsonGrassBlock;
import com.eltemex.ringo_terraria_core.common.block.spreading.SpreadingIceBlock;
import com.eltemex.ringo_terraria_core.common.block.spreading.SpreadingSandBlock;
import com.eltemex.ringo_terraria_core.common.block.spreading.SpreadingStoneBlock;
import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry;
import com.eltemex.ringo_terraria_core.common.worldgen.tree.EbonwoodTreeGrower;
import com.eltemex.ringo_terraria_core.common.worldgen.tree.ShadewoodTreeGrower;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCBlocks {

    /**
     * Every block field below registers here under the ringo_terraria_core namespace; nothing is
     * built until register attaches this to the event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ringo_terraria_core");

    // WOOD
    public static TreeSet EBONWOOD;
    /**
     * Not final and not set when the class loads: both are assigned inside register, so code that
     * reads them before that call gets null.
     */
    public static TreeSet SHADEWOOD;

    // NATURAL BLOCKS
    public static final RegistryObject<Block> CORRUPT_GRASS = registerBlockWithItem("corrupt_grass", () -> new CorruptGrassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50195_).m_60977_()));
    public static final RegistryObject<Block> CRIMSON_GRASS = registerBlockWithItem("crimson_grass", () -> new CrimsonGrassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50195_).m_60977_()));

    /**
     * Each pair uses the same properties and block class, and only the BiomeSpreadType passed in
     * tells the corruption variant from the crimson one.
     */
    public static final RegistryObject<Block> EBONSTONE = registerBlockWithItem("ebonstone", () -> new SpreadingStoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(1.5F, 6.0F).m_60977_(), BiomeSpreadType.CORRUPTION));
    public static final RegistryObject<Block> CRIMSTONE = registerBlockWithItem("crimstone", () -> new SpreadingStoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(1.5F, 6.0F).m_60977_(), BiomeSpreadType.CRIMSON));

    /**
     * Besides the spread type, the sand blocks take an int argument whose value differs between
     * the two variants.
     */
    public static final RegistryObject<Block> EBONSAND = registerBlockWithItem("ebonsand", () -> new SpreadingSandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_).m_60977_(), 0x4a3a6b, BiomeSpreadType.CORRUPTION));
    public static final RegistryObject<Block> CRIMSAND = registerBlockWithItem("crimsand", () -> new SpreadingSandBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49992_).m_60977_(), 0x8b3a3a, BiomeSpreadType.CRIMSON));

    /**
     * Sandstone reuses SpreadingStoneBlock but starts from a different source block and has no
     * m_60913_ call, unlike ebonstone and crimstone.
     */
    public static final RegistryObject<Block> EBONSANDSTONE = registerBlockWithItem("ebonsandstone", () -> new SpreadingStoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50062_).m_60977_(), BiomeSpreadType.CORRUPTION));
    public static final RegistryObject<Block> CRIMSANDSTONE = registerBlockWithItem("crimsandstone", () -> new SpreadingStoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50062_).m_60977_(), BiomeSpreadType.CRIMSON));

    /**
     * The ice pair follows the same pattern with SpreadingIceBlock.
     */
    public static final RegistryObject<Block> PURPLE_ICE = registerBlockWithItem("purple_ice", () -> new SpreadingIceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50126_).m_60977_(), BiomeSpreadType.CORRUPTION));
    public static final RegistryObject<Block> RED_ICE = registerBlockWithItem("red_ice", () -> new SpreadingIceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50126_).m_60977_(), BiomeSpreadType.CRIMSON));

    // NATURAL PLANTS

    public static final RegistryObject<Block> DAYBLOOM = registerBlockWithItem("daybloom", () ->
            new DaybloomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_).m_60977_()));
    public static final RegistryObject<Block> DEATHWEED = registerBlockWithItem("deathweed", () ->
            new DeathweedBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_).m_60977_()));
    /**
     * All plants copy from one base block; blinkroot, fireblossom and shiverthorn skip the
     * trailing m_60977_ call that daybloom, deathweed, moonglow and waterleaf add.
     */
    public static final RegistryObject<Block> BLINKROOT = registerBlockWithItem("blinkroot", () ->
            new BlinkrootBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));
    public static final RegistryObject<Block> MOONGLOW = registerBlockWithItem("moonglow", () ->
            new MoonglowBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_).m_60977_()));
    public static final RegistryObject<Block> FIREBLOSSOM = registerBlockWithItem("fireblossom", () ->
            new FireblossomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));
    public static final RegistryObject<Block> WATERLEAF = registerBlockWithItem("waterleaf", () ->
            new WaterleafBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_).m_60977_()));
    public static final RegistryObject<Block> SHIVERTHORN = registerBlockWithItem("shiverthorn", () ->
            new ShiverthornBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));

    /**
     * The four mushroom blocks use the bare property chain with no extra calls.
     */
    public static final RegistryObject<Block> MUSHROOM = registerBlockWithItem("mushroom", () ->
            new MushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));
    public static final RegistryObject<Block> VILE_MUSHROOM = registerBlockWithItem("vile_mushroom", () ->
            new VileMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));
    public static final RegistryObject<Block> VICIOUS_MUSHROOM = registerBlockWithItem("vicious_mushroom", () ->
            new ViciousMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));
    public static final RegistryObject<Block> GLOWING_MUSHROOM = registerBlockWithItem("glowing_mushroom", () ->
            new GlowingMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));

    //POTTED PLANTS
    public static final RegistryObject<Block> POTTED_DAYBLOOM = registerBlock("potted_daybloom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.DAYBLOOM, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    /**
     * Each pot takes a supplier of the vanilla empty pot block, cast to FlowerPotBlock, and the
     * plant's RegistryObject rather than its block, so the plant need not exist yet; the plant
     * fields are declared above, so RCBlocks.X is already set when these initialisers run.
     */
    public static final RegistryObject<Block> POTTED_DEATHWEED = registerBlock("potted_deathweed", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.DEATHWEED, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_BLINKROOT = registerBlock("potted_blinkroot", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.BLINKROOT, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_MOONGLOW = registerBlock("potted_moonglow", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.MOONGLOW, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_FIREBLOSSOM = registerBlock("potted_fireblossom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.FIREBLOSSOM, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_WATERLEAF = registerBlock("potted_waterleaf", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.WATERLEAF, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_SHIVERTHORN = registerBlock("potted_shiverthorn", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.SHIVERTHORN, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));

    public static final RegistryObject<Block> POTTED_MUSHROOM = registerBlock("potted_mushroom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.MUSHROOM, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_VILE_MUSHROOM = registerBlock("potted_vile_mushroom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.VILE_MUSHROOM, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    public static final RegistryObject<Block> POTTED_VICIOUS_MUSHROOM = registerBlock("potted_vicious_mushroom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.VICIOUS_MUSHROOM, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_)));
    /**
     * Only this pot adds an m_60953_ call, with a function that returns 7 for every block state.
     */
    public static final RegistryObject<Block> POTTED_GLOWING_MUSHROOM = registerBlock("potted_glowing_mushroom", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, RCBlocks.GLOWING_MUSHROOM, BlockBehaviour.Properties.m_60926_(Blocks.f_50233_).m_60953_(state -> 7)));

    //GROWING PLANTS

    public static final RegistryObject<Block> DAYBLOOM_CROP = registerBlock("daybloom_crop", () -> new TerrariaHerbCropBlock(() -> RCItems.DAYBLOOM_SEED.get()));
    /**
     * Each crop gets its seed through a lambda, so RCItems and its seed fields are read only when
     * the block supplier runs, not while this class initialises; waterleaf uses its own crop class
     * and the rest share TerrariaHerbCropBlock.
     */
    public static final RegistryObject<Block> DEATHWEED_CROP = registerBlock("deathweed_crop", () -> new TerrariaHerbCropBlock(() -> RCItems.DEATHWEED_SEED.get()));
    public static final RegistryObject<Block> BLINKROOT_CROP = registerBlock("blinkroot_crop", () -> new TerrariaHerbCropBlock(() -> RCItems.BLINKROOT_SEED.get()));
    public static final RegistryObject<Block> MOONGLOW_CROP = registerBlock("moonglow_crop", () -> new TerrariaHerbCropBlock(() -> RCItems.MOONGLOW_SEED.get()));
    public static final RegistryObject<Block> FIREBLOSSOM_CROP = registerBlock("fireblossom_crop", () -> new TerrariaHerbCropBlock(() -> RCItems.FIREBLOSSOM_SEED.get()));
    public static final RegistryObject<Block> WATERLEAF_CROP = registerBlock("waterleaf_crop", () -> new WaterleafCropBlock(() -> RCItems.WATERLEAF_SEED.get()));
    public static final RegistryObject<Block> SHIVERTHORN_CROP = registerBlock("shiverthorn_crop", () -> new TerrariaHerbCropBlock(() -> RCItems.SHIVERTHORN_SEED.get()));

    /**
     * Registered with an item like the natural blocks, unlike the pots and crops above.
     */
    public static final RegistryObject<Block> FIREWORKS_BOX = registerBlockWithItem("fireworks_box", () -> new FireworksBoxBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50062_)));



    /**
     * Adds only the block, for blocks that should have no item of their own.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }

    public static <T extends Block> RegistryObject<T> registerBlockWithItem(String name, Supplier<T> block) {
        // The block's RegistryObject goes to registerBlockItem so the item supplier can call get
        // on it later, once the block exists.
        RegistryObject<T> registryObject = BLOCKS.register(name, block);
        registerBlockItem(name, registryObject);
        return registryObject;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // Each item is a plain BlockItem with default properties and its block's registry name; it
        // lands in RCItems.ITEMS, so that register must also be attached to the bus for the item
        // to exist.
        return RCItems.ITEMS.register(name, () -> new BlockItem(block.get(),new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // Attaches the block register before the tree sets are made; this call has to run before
        // anything reads EBONWOOD or SHADEWOOD, such as the creative tab icon supplier.
        BLOCKS.register(eventBus);

        // Both tree sets pass the same 3.0F value and differ in grower and spread type: ebonwood
        // goes with corruption, shadewood with crimson.
        EBONWOOD = WoodRegistry.registerSpreadingTreeSet("ebonwood",
                3.0F, new EbonwoodTreeGrower(),
                BiomeSpreadType.CORRUPTION);

        SHADEWOOD = WoodRegistry.registerSpreadingTreeSet("shadewood",
                3.0F, new ShadewoodTreeGrower(),
                BiomeSpreadType.CRIMSON);
    }
}
