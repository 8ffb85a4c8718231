/*
 * Generates the mod's biome tag data by filling RCBiomeTags keys with single biome keys and with
 * other tags. Each chain that m_6577_ opens with m_206424_ stands on its own, except IS_MUSHROOM,
 * which pulls in everything listed for IS_DAYBLOOM.
 */
package com.eltemex.ringo_terraria_core.core.datagen.tags;

import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class RCBiomeTagsProvider extends BiomeTagsProvider {
    /**
     * The namespace string given to the base class puts every generated tag file under this mod.
     */
    public RCBiomeTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "ringo_terraria_core", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // m_255204_ adds one biome key at a time and m_206428_ adds a whole tag by reference;
        // these twelve keys also end up in IS_MUSHROOM further down.
        m_206424_(RCBiomeTags.IS_DAYBLOOM)
                .m_255204_(Biomes.f_48202_)
                .m_255204_(Biomes.f_48176_)
                .m_255204_(Biomes.f_48149_)
                .m_255204_(Biomes.f_48205_)
                .m_255204_(Biomes.f_48151_)
                .m_255204_(Biomes.f_186762_)
                .m_255204_(Biomes.f_48179_)
                .m_255204_(Biomes.f_271432_)
                .m_255204_(Biomes.f_186754_)
                .m_255204_(Biomes.f_186767_)
                .m_255204_(Biomes.f_186765_)
                .m_255204_(Biomes.f_186766_);

        // The three single biomes after the tag are the same three listed under IS_MOONGLOW_CAVE;
        // the two lists are written separately and do not follow each other.
        m_206424_(RCBiomeTags.IS_BLINKROOT)
                .m_206428_(BiomeTags.f_215817_)
                .m_255204_(Biomes.f_151785_)
                .m_255204_(Biomes.f_151784_)
                .m_255204_(Biomes.f_220594_);
        // Holds only the BiomeTags.f_207612_ reference, so its members move with that tag's
        // contents.
        m_206424_(RCBiomeTags.IS_FIREBLOSSOM)
                .m_206428_(BiomeTags.f_207612_);
        m_206424_(RCBiomeTags.IS_MOONGLOW_SURFACE)
                .m_255204_(Biomes.f_48222_)
                .m_255204_(Biomes.f_186769_)
                .m_255204_(Biomes.f_48197_)
                .m_255204_(Biomes.f_220595_);
        m_206424_(RCBiomeTags.IS_MOONGLOW_CAVE)
                .m_255204_(Biomes.f_151785_)
                .m_255204_(Biomes.f_151784_)
                .m_255204_(Biomes.f_220594_);
        m_206424_(RCBiomeTags.IS_SHIVERTHORN)
                .m_255204_(Biomes.f_186761_)
                .m_255204_(Biomes.f_48182_)
                .m_255204_(Biomes.f_48152_)
                .m_255204_(Biomes.f_48148_)
                .m_255204_(Biomes.f_48211_)
                .m_255204_(Biomes.f_48212_)
                .m_255204_(Biomes.f_186757_)
                .m_255204_(Biomes.f_186758_)
                .m_255204_(Biomes.f_186755_)
                .m_255204_(Biomes.f_48172_);
        m_206424_(RCBiomeTags.IS_WATERLEAF)
                .m_206428_(BiomeTags.f_207607_)
                .m_255204_(Biomes.f_48203_)
                .m_255204_(Biomes.f_48217_);
        // Because IS_DAYBLOOM is added by reference, adding or removing a biome in the IS_DAYBLOOM
        // list above changes IS_MUSHROOM too.
        m_206424_(RCBiomeTags.IS_MUSHROOM)
                .m_206428_(RCBiomeTags.IS_DAYBLOOM);
        m_206424_(RCBiomeTags.IS_GLOWING_MUSHROOM)
                .m_255204_(Biomes.f_48215_);
        // Unlike every other tag here, this one lists the mod's own RCBiomes keys instead of
        // entries from Biomes.
        m_206424_(RCBiomeTags.IS_EVIL)
                .m_255204_(RCBiomes.CORRUPTION)
                .m_255204_(RCBiomes.CRIMSON);
    }
}
