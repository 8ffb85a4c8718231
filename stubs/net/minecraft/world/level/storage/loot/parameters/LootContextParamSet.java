// Stand-in for Minecraft's LootContextParamSet: names the kind of loot table ("type" in the table JSON).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation name) {
}
