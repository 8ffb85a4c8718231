// Stand-in for Minecraft's Potion: a brewable potion kind (an element of the potion registry).
package net.minecraft.world.item.alchemy;

public class Potion {
}
