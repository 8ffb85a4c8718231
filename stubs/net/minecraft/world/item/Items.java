// Stand-in for Minecraft's Items: the vanilla items the mod uses, registered under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /**
     * These are plain Items here, whereas Minecraft uses FireworkRocketItem and EnchantedBookItem.
     */
    public static final Item f_42688_ = register("firework_rocket", new Item(new Item.Properties()));
    public static final Item f_42690_ = register("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item DIRT = register("dirt", new BlockItem(net.minecraft.world.level.block.Blocks.f_50493_, new Item.Properties()));
    public static final Item FLOWER_POT = register("flower_pot", new BlockItem(net.minecraft.world.level.block.Blocks.f_50276_, new Item.Properties()));

    private static Item register(String name, Item item) {
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
