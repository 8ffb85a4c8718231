/*
 * Generates global loot modifier JSON that attaches an AddItemModifier carrying the herb bag item
 * to four vanilla chest loot tables.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.api.common.loot.AddItemModifier;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class RCGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    public RCGlobalLootModifiersProvider(PackOutput output) {
        super(output, "ringo_terraria_core");
    }

    @Override
    protected void start() {
        addHerbBags();
    }

    private void addHerbBags(){
        addHerbBag("abandoned_mineshaft");
        addHerbBag("jungle_temple");
        addHerbBag("desert_pyramid");
        addHerbBag("simple_dungeon");
    }

    /**
     * Each modifier is named herb_bag_from_<chest> and applies only to the loot table
     * chests/<chest>, which parse places in the minecraft namespace; for example "desert_pyramid"
     * gives herb_bag_from_desert_pyramid for minecraft:chests/desert_pyramid.
     */
    private void addHerbBag(String chest){
        this.add(
                "herb_bag_from_" + chest,
                new AddItemModifier(
                        new LootItemCondition[] {
                                new LootTableIdCondition.Builder(ResourceLocation.parse("chests/" + chest)).m_6409_(),
                        },
                        RCItems.HERB_BAG.get())
        );
    }
}
