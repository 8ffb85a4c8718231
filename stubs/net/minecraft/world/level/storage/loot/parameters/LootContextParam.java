// Stand-in for Minecraft's LootContextParam: a named, typed key of the values a loot roll is given.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
