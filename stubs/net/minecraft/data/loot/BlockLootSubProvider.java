// Stand-in for Minecraft's BlockLootSubProvider: block loot tables (blocks/<path>) and the usual table shapes for blocks.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final LootItemCondition.Builder f_243905_ = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_().items("minecraft:shears"));
    protected static final LootItemCondition.Builder f_243678_ = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
            .m_45071_(new EnchantmentPredicate(Enchantments.f_44985_, MinMaxBounds.Ints.m_55386_(1))));
    protected static final float[] f_244509_ = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    /**
     * The enabled features are ignored here. Minecraft keeps them to decide which blocks need a
     * table.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void m_245660_();

    protected Iterable<Block> getKnownBlocks() {
        return ForgeRegistries.BLOCKS.getValues();
    }

    /** Every known block must have got a table, and no table may be left over, as in the game's data run. */
    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        // Here every known block must have a table. Minecraft skips blocks whose features are not
        // enabled and blocks whose loot table is the empty one, such as blocks made with no drops.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            LootTable.Builder table = map.remove(id);
            if (table == null) {
                throw new IllegalStateException("Missing loottable '" + id + "' for '" + ForgeRegistries.BLOCKS.getKey(block) + "'");
            }
            output.accept(id, table);
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }

    /**
     * Here the table id always comes from the block's registry name. Minecraft asks the block for
     * its id, which differs when the block copies another block's drops or has none.
     */
    private static ResourceLocation tableId(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
    }

    protected void m_247577_(Block block, LootTable.Builder table) {
        map.put(tableId(block), table);
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) {
        m_247577_(block, factory.apply(block));
    }

    protected void m_245724_(Block block) {
        m_247577_(block, singleItemTable(block));
    }

    protected void m_245644_(Block block) {
        m_247577_(block, LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_79080_(f_243678_).m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(block))));
    }

    /** A potted plant drops the pot and the plant. */
    protected void m_246535_(Block pot) {
        Block plant = ((FlowerPotBlock) pot).m_53560_();
        m_247577_(pot, LootTable.m_79147_().m_79161_(singleItemPool(Blocks.f_50276_)).m_79161_(singleItemPool(plant)));
    }

    protected LootTable.Builder m_245514_(Block block, ItemLike drop) {
        return m_247502_(block, m_247733_(block, LootItem.m_79579_(drop)));
    }

    protected LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return selfDropDispatchTable(block, f_243678_, otherwise);
    }

    protected LootTable.Builder m_246160_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return selfDropDispatchTable(block, f_243905_.m_285888_(f_243678_), otherwise);
    }

    protected LootTable.Builder m_247184_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return selfDropDispatchTable(block, f_243905_, otherwise);
    }

    @SuppressWarnings("unchecked")
    protected <T> T m_247733_(ItemLike item, ConditionUserBuilder<T> builder) {
        return explosionResistant.contains(item.m_5456_()) ? (T) builder : builder.m_79080_(ExplosionCondition.survivesExplosion());
    }

    @SuppressWarnings("unchecked")
    protected <T> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.m_5456_()) ? (T) builder : builder.m_79078_(ApplyExplosionDecay.m_80037_());
    }

    private LootTable.Builder singleItemTable(ItemLike item) {
        return LootTable.m_79147_().m_79161_(singleItemPool(item));
    }

    private LootPool.Builder singleItemPool(ItemLike item) {
        return m_247733_(item, LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item)));
    }

    /** The block drops itself when the condition holds, otherwise the given entry. */
    private static LootTable.Builder selfDropDispatchTable(Block block, LootItemCondition.Builder condition, LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(block).m_79080_(condition).m_7170_(otherwise)));
    }
}
