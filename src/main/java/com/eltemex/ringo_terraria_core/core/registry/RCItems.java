/*
 * Registers seven seed items, each tied to its matching crop block from RCBlocks, plus a herb bag,
 * on the mod's item register. Each seed reads its block with get inside the supplier, so the block
 * is read only when Forge builds items, after blocks have been registered. Calling get outside the
 * lambda would fail, because the block handle is not yet resolved when this class loads.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.common.item.HerbBagItem;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ringo_terraria_core");

    // Seeds
    public static final RegistryObject<Item> DAYBLOOM_SEED = ITEMS.register("daybloom_seed",
            () -> new ItemNameBlockItem(RCBlocks.DAYBLOOM_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEATHWEED_SEED = ITEMS.register("deathweed_seed",
            () -> new ItemNameBlockItem(RCBlocks.DEATHWEED_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLINKROOT_SEED = ITEMS.register("blinkroot_seed",
            () -> new ItemNameBlockItem(RCBlocks.BLINKROOT_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> MOONGLOW_SEED = ITEMS.register("moonglow_seed",
            () -> new ItemNameBlockItem(RCBlocks.MOONGLOW_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> FIREBLOSSOM_SEED = ITEMS.register("fireblossom_seed",
            () -> new ItemNameBlockItem(RCBlocks.FIREBLOSSOM_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> WATERLEAF_SEED = ITEMS.register("waterleaf_seed",
            () -> new ItemNameBlockItem(RCBlocks.WATERLEAF_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHIVERTHORN_SEED = ITEMS.register("shiverthorn_seed",
            () -> new ItemNameBlockItem(RCBlocks.SHIVERTHORN_CROP.get(), new Item.Properties()));

    /**
     * Registered through registerItem rather than through ITEMS directly. The result is the same,
     * since registerItem only forwards to ITEMS.register.
     */
    public static final RegistryObject<Item> HERB_BAG = registerItem("herb_bag",
            () -> new HerbBagItem(new Item.Properties().m_41487_(30)));

    public static RegistryObject<Item> registerItem(String name, Supplier<Item> itemSupplier) {
        return ITEMS.register(name, itemSupplier);
    }

    /**
     * Builds a plain Item with default properties under the given name. Like every entry here, it
     * must be called before the item registry event fires, or Forge refuses the registration.
     */
    public static RegistryObject<Item> registerSimpleItem(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
