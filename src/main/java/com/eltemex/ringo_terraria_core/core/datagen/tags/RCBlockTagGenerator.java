/*
 * Generates the mod's block tag data: one group each for the corrupted and crimson blocks, a
 * combined EVIL_BLOCKS tag, additions to two BlockTags keys, and a plant list. The blocks come
 * from RCBlocks RegistryObjects through get(). EBONWOOD and SHADEWOOD supply their pieces through
 * woodBlocks() and leavesBlocks().
 */
package com.eltemex.ringo_terraria_core.core.datagen.tags;

import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.tags.RCBlockTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class RCBlockTagGenerator extends BlockTagsProvider {
    public RCBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The namespace string given to the base class puts the generated tag files under this
        // mod.
        super(output, lookupProvider, "ringo_terraria_core", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Twelve entries: five standalone blocks plus all five woodBlocks() pieces and both
        // leavesBlocks() pieces of EBONWOOD, so planks and the sapling are included.
        m_206424_(RCBlockTags.CORRUPTION_BLOCKS)
                .m_255245_(RCBlocks.CORRUPT_GRASS.get())
                .m_255245_(RCBlocks.EBONSTONE.get())
                .m_255245_(RCBlocks.EBONSAND.get())
                .m_255245_(RCBlocks.EBONSANDSTONE.get())
                .m_255245_(RCBlocks.PURPLE_ICE.get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().log().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().wood().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().strippedLog().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().strippedWood().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().planks().get())
                .m_255245_(RCBlocks.EBONWOOD.leavesBlocks().leaves().get())
                .m_255245_(RCBlocks.EBONWOOD.leavesBlocks().sapling().get());

        // Mirrors CORRUPTION_BLOCKS entry for entry, in the same order, with the crimson
        // counterparts and SHADEWOOD, so the two lists can be compared line by line when one
        // changes.
        m_206424_(RCBlockTags.CRIMSON_BLOCKS)
                .m_255245_(RCBlocks.CRIMSON_GRASS.get())
                .m_255245_(RCBlocks.CRIMSTONE.get())
                .m_255245_(RCBlocks.CRIMSAND.get())
                .m_255245_(RCBlocks.CRIMSANDSTONE.get())
                .m_255245_(RCBlocks.RED_ICE.get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().log().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().wood().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().strippedLog().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().strippedWood().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().planks().get())
                .m_255245_(RCBlocks.SHADEWOOD.leavesBlocks().leaves().get())
                .m_255245_(RCBlocks.SHADEWOOD.leavesBlocks().sapling().get());

        // Built from the two tags by reference rather than by repeating blocks, so anything added
        // to CORRUPTION_BLOCKS or CRIMSON_BLOCKS lands here with no further edit.
        m_206424_(RCBlockTags.EVIL_BLOCKS)
                .m_206428_(RCBlockTags.CORRUPTION_BLOCKS)
                .m_206428_(RCBlockTags.CRIMSON_BLOCKS);

        // Only the four log and wood variants of each wood go into BlockTags.f_13106_; planks,
        // leaves and saplings are left out.
        m_206424_(BlockTags.f_13106_)
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().log().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().wood().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().strippedLog().get())
                .m_255245_(RCBlocks.EBONWOOD.woodBlocks().strippedWood().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().log().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().wood().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().strippedLog().get())
                .m_255245_(RCBlocks.SHADEWOOD.woodBlocks().strippedWood().get());

        // Only the leaves of each wood are added; the saplings stay out of this tag.
        m_206424_(BlockTags.f_13035_)
                .m_255245_(RCBlocks.EBONWOOD.leavesBlocks().leaves().get())
                .m_255245_(RCBlocks.SHADEWOOD.leavesBlocks().leaves().get());

        // Every block here must be a registered block.
        m_206424_(RCBlockTags.PLANTS)
                .m_255245_(RCBlocks.BLINKROOT.get())
                .m_255245_(RCBlocks.DEATHWEED.get())
                .m_255245_(RCBlocks.MOONGLOW.get())
                .m_255245_(RCBlocks.WATERLEAF.get())
                .m_255245_(RCBlocks.FIREBLOSSOM.get())
                .m_255245_(RCBlocks.DAYBLOOM.get())
                .m_255245_(RCBlocks.SHIVERTHORN.get());

    }
}
