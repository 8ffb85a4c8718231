/*
 * Supplies shared loot-table builders for an abstract block loot base; the helpers return entries
 * or LootTable.Builder objects for subclasses to register, and only createPlantLootTable registers
 * its own table, through m_246481_. Leaves tables are layered: m_246047_ builds a sapling pool and
 * an Items.f_42398_ pool, and createNutLeavesDrops appends a third pool to that result. The
 * condition constants and NORMAL_LEAVES_STICK_CHANCES serve those pools, while each ore helper
 * hands one counted entry to m_247502_.
 */
package com.eltemex.ringo_terraria_core.core.datagen.util;

import java.util.Set;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public abstract class RingoBlockLootSubProvider extends BlockLootSubProvider {
    /**
     * Joins the inherited conditions f_243905_ and f_243678_ with m_285888_; within this class it
     * is read only to derive the inverse below.
     */
    protected static final LootItemCondition.Builder HAS_SHEARS_OR_SILK_TOUCH = f_243905_.m_285888_(f_243678_);
    /**
     * Gates the Items.f_42398_ pool in m_246047_ and the nut pool in createNutLeavesDrops, so
     * those items drop only when HAS_SHEARS_OR_SILK_TOUCH does not hold.
     */
    protected static final LootItemCondition.Builder HAS_NO_SHEARS_OR_SILK_TOUCH = HAS_SHEARS_OR_SILK_TOUCH.m_81807_();
    /**
     * BonusLevelTableCondition indexes this by the tool's Enchantments.f_44987_ level: level 0
     * gives 0.02, level 2 gives 0.025, and any level of 4 or more reuses the last value, 0.1.
     */
    protected static final float[] NORMAL_LEAVES_STICK_CHANCES = {0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};

    public RingoBlockLootSubProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    /**
     * Weight sets the entry's odds against others in the same pool, so weights 3 and 1 pick this
     * entry three times in four; min 1 and max 3 give a count between 1 and 3.
     */
    protected static LootPoolEntryContainer.Builder<?> createConfiguredLootItem(ItemLike pItem, int weight, float min, float max) {
        return LootItem.m_79579_(pItem)
                .m_79707_(weight)
                .m_79078_(ApplyExplosionDecay.m_80037_())
                .m_79078_(SetItemCountFunction.m_165414_(UniformGenerator.m_165780_(min, max), false));
    }

    /**
     * Fixed-count form of the overload above; count 2 gives two items whenever the entry is
     * chosen.
     */
    protected static LootPoolEntryContainer.Builder<?> createConfiguredLootItem(ItemLike pItem, int weight, float count) {
        return LootItem.m_79579_(pItem)
                .m_79707_(weight)
                .m_79078_(ApplyExplosionDecay.m_80037_())
                .m_79078_(SetItemCountFunction.m_165414_(ConstantValue.m_165692_(count), false));
    }

    /**
     * Returns a bare entry, so the caller must place it in a pool. It drops the block itself only
     * when the tool passes the EnchantmentPredicate on Enchantments.f_44985_.
     */
    protected static LootPoolEntryContainer.Builder<?> createSilkTouchEntry(Block pBlock) {
        return LootItem.m_79579_(pBlock).m_79080_(
                MatchTool.m_81997_(
                        ItemPredicate.Builder.m_45068_().m_45071_(
                                new EnchantmentPredicate(Enchantments.f_44985_, MinMaxBounds.Ints.m_55386_(1))
                        )
                )
        );
    }

    /**
     * The lambda receives the same block and wraps a dropItem entry, counted uniformly from
     * minDrop to maxDrop, in m_246108_ and m_247184_; m_246481_ takes the resulting table for that
     * block.
     */
    protected <T extends Block> void createPlantLootTable(Block pBlock, Item dropItem, float minDrop, float maxDrop) {
        this.m_246481_(pBlock, plant -> m_247184_(plant, this.m_246108_(plant, LootItem.m_79579_(dropItem).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(minDrop, maxDrop))))));
    }

    /**
     * The count is set before ApplyBonusCount runs, so the Enchantments.f_44987_ bonus works on a
     * base of 3; swapped, the fixed count would overwrite the bonus. The ItemTags.f_144323_ tool
     * match sits on the three-item entry only, not on the one-item entry joined by m_7170_.
     */
    protected LootTable.Builder createCrystalDrops(Block pBlock, Item item) {
        return this.m_247502_(
                pBlock,
                LootItem.m_79579_(item)
                        .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(3.0F)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))
                        .m_79080_(
                                MatchTool.m_81997_(
                                        ItemPredicate.Builder.m_45068_()
                                                .m_204145_(ItemTags.f_144323_)
                                )
                        )
                        .m_7170_(
                                this.m_246108_(
                                        pBlock,
                                        LootItem.m_79579_(item)
                                                .m_79078_(SetItemCountFunction.m_165412_(ConstantValue.m_165692_(1.0F)))
                                )
                        )
        );
    }

    /**
     * pRate works like NORMAL_LEAVES_STICK_CHANCES, one chance per enchantment level with the last
     * value reused above that, so it needs at least one value. The second pool rolls once and
     * gives one or two Items.f_42398_.
     */
    protected LootTable.Builder m_246047_(Block leavesBlock, Block saplingBlock, float... pRate) {
        return this.m_246160_(
                leavesBlock,
                this.m_247733_(leavesBlock, LootItem.m_79579_(saplingBlock))
                        .m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, pRate))
                )
                .m_79161_(
                        LootPool.m_79043_()
                                .m_165133_(ConstantValue.m_165692_(1.0F))
                                .m_79080_(HAS_NO_SHEARS_OR_SILK_TOUCH)
                                .m_79076_(
                                        this.m_246108_(
                                                leavesBlock,
                                                LootItem.m_79579_(Items.f_42398_).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F)))
                                        )
                                                .m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, NORMAL_LEAVES_STICK_CHANCES))
                                )
                );
    }

    /**
     * nutItem is the extra item that is dropped, and saplingChances holds the sapling chances
     * passed on to m_246047_. The added pool gives that item at 10% unenchanted, rising by 5% per
     * level to 30% at index 4 and above.
     */
    protected LootTable.Builder createNutLeavesDrops(Block leavesBlock, Block saplingBlock, Item nutItem, float... saplingChances) {
        // Each pool rolls on its own, so one break can yield the sapling, Items.f_42398_ and
        // nutItem together; the nut pool shares its HAS_NO_SHEARS_OR_SILK_TOUCH gate with the
        // second pool.
        return this.m_246047_(leavesBlock, saplingBlock, saplingChances).m_79161_(
                LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79080_(HAS_NO_SHEARS_OR_SILK_TOUCH)
                        .m_79076_(
                                this.m_247733_(leavesBlock, LootItem.m_79579_(nutItem))
                                        .m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_, 0.1F, 0.15F, 0.2F, 0.25F, 0.3F))
                        )
        );
    }

    /**
     * The count of 1 to 3 is drawn first and the Enchantments.f_44987_ bonus then works on it;
     * m_247502_ also receives the block itself as its first argument.
     */
    protected LootTable.Builder createOneThreeOreDrops(Block pBlock, Item item) {
        return this.m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 3.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))
                )
        );
    }

    /**
     * Built like createOneThreeOreDrops, but from a base range of 2 to 5.
     */
    protected LootTable.Builder createLikeCopperOreDrops(Block pBlock, Item item) {
        return this.m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F)))
                                .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))
                )
        );
    }

    /**
     * A uniform range from 9 to 9 always gives 9, and with no ApplyBonusCount the enchantment
     * level never changes it.
     */
    protected LootTable.Builder createNineOreDrops(Block pBlock, Item item) {
        return this.m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(9.0F, 9.0F)))
                )
        );
    }

    /**
     * A count of 3 or 4 with no enchantment bonus, built the same way as createNineOreDrops.
     */
    protected LootTable.Builder createThreeFourOreDrops(Block pBlock, Item item) {
        return this.m_247502_(
                pBlock,
                this.m_246108_(
                        pBlock,
                        LootItem.m_79579_(item)
                                .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 4.0F)))
                )
        );
    }
}
