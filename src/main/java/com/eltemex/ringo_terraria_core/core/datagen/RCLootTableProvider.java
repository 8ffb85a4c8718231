package com.eltemex.ringo_terraria_core.core.datagen;

import java.util.List;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/**
 * Loot tables of the mod: only block tables, all made by RCBlockLootTables.
 */
public class RCLootTableProvider {
    /**
     * No table is required to exist beyond the generated ones, so the required set is empty.
     */
    public static LootTableProvider create(PackOutput output) {
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(RCBlockLootTables::new, LootContextParamSets.f_81421_)
        ));
    }
}
