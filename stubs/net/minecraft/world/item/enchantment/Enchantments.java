// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod uses, registered under their vanilla ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Enchantments {
    public static final Enchantment f_44985_ = register("silk_touch", new Enchantment());
    public static final Enchantment f_44987_ = register("fortune", new Enchantment());

    private static Enchantment register(String name, Enchantment enchantment) {
        ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).register(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }
}
