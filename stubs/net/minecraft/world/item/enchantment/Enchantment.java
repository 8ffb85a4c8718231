// Stand-in for Minecraft's Enchantment: an enchantment kind (an element of the enchantment registry).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
