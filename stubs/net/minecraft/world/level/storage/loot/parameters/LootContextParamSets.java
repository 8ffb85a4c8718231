// Stand-in for Minecraft's LootContextParamSets: the loot table kinds in use.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
    public static final LootContextParamSet f_81416_ = new LootContextParamSet(new ResourceLocation("gift"));
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(new ResourceLocation("block"));
}
