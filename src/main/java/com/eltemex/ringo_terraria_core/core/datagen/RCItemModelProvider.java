/*
 * Generates item model JSON for saplings, plants, seeds, mushrooms and the herb bag. Every model
 * has parent item/generated, a flat sprite drawn from one layer0 texture. The helpers differ only
 * in where that texture comes from: block/<path> for saplings and plants, item/<path> for seeds,
 * mushrooms and the herb bag. Each model file is named after the path of the registry id, so it
 * matches the item with that id.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class RCItemModelProvider extends ItemModelProvider {
    public RCItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "ringo_terraria_core", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        saplingItem(RCBlocks.EBONWOOD);
        saplingItem(RCBlocks.SHADEWOOD);

        plantItem(RCBlocks.DAYBLOOM);
        plantItem(RCBlocks.DEATHWEED);
        plantItem(RCBlocks.BLINKROOT);
        plantItem(RCBlocks.MOONGLOW);
        plantItem(RCBlocks.FIREBLOSSOM);
        plantItem(RCBlocks.WATERLEAF);
        plantItem(RCBlocks.SHIVERTHORN);

        simpleItem(RCItems.DAYBLOOM_SEED);
        simpleItem(RCItems.DEATHWEED_SEED);
        simpleItem(RCItems.BLINKROOT_SEED);
        simpleItem(RCItems.MOONGLOW_SEED);
        simpleItem(RCItems.FIREBLOSSOM_SEED);
        simpleItem(RCItems.WATERLEAF_SEED);
        simpleItem(RCItems.SHIVERTHORN_SEED);

        mushroomItem(RCBlocks.MUSHROOM);
        mushroomItem(RCBlocks.VILE_MUSHROOM);
        mushroomItem(RCBlocks.VICIOUS_MUSHROOM);
        mushroomItem(RCBlocks.GLOWING_MUSHROOM);

        simpleItem(RCItems.HERB_BAG);
    }

    /**
     * The texture location is built with an explicit namespace rather than modLoc; an id path p
     * gives layer0 ringo_terraria_core:item/p.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(), ResourceLocation.parse("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("ringo_terraria_core","item/" + item.getId().m_135815_()));
    }

    /**
     * Takes the sapling from the tree set's leaves group and delegates to the RegistryObject
     * overload.
     */
    private ItemModelBuilder saplingItem(TreeSet set) {
        return saplingItem(set.leavesBlocks().sapling());
    }

    /**
     * The sapling's block texture doubles as its flat item icon.
     */
    private ItemModelBuilder saplingItem(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                modLoc("block/" + item.getId().m_135815_()));
    }

    /**
     * Plants also show their block texture at block/<path>, so a plant with several block models
     * gets the texture without a stage suffix.
     */
    private ItemModelBuilder plantItem(RegistryObject<Block> block) {
        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                modLoc("block/" + block.getId().m_135815_()));
    }

    /**
     * Unlike plantItem, mushrooms take an item/<path> texture, so the glowing mushroom gets one
     * icon rather than one of its _v1 to _v3 block textures.
     */
    private ItemModelBuilder mushroomItem(RegistryObject<Block> block) {
        return withExistingParent(block.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                modLoc("item/" + block.getId().m_135815_()));
    }
}
