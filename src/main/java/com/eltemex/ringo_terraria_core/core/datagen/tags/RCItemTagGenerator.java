package com.eltemex.ringo_terraria_core.core.datagen.tags;

import com.eltemex.ringo_terraria_core.core.tags.RCItemTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Item tags under "ringo_terraria_core". The block tag contents come from RCBlockTagGenerator, so
 * that provider has to be added first.
 */
public class RCItemTagGenerator extends ItemTagsProvider {
    public RCItemTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                              CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, blockTags, "ringo_terraria_core", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // The mod itself puts no item in these tags; declaring them writes the (empty) tag files
        // that other mods and data packs can append to.
        m_206424_(RCItemTags.BLOCKED_ITEMS);
        m_206424_(RCItemTags.MAGIC_ITEMS);
    }
}
