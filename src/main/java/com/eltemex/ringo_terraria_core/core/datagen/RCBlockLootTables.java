/*
 * Builds block loot tables for the mod's blocks and hands each one, keyed by its block, to helpers
 * inherited from RingoBlockLootSubProvider. The override registers everything in one pass. Tree
 * sets go through treeSet, which splits into woodSet and leavesSet. Stone, sand, ice, grass,
 * mushroom and potted blocks go straight to single-call inherited helpers. Herbs and herb crops
 * get hand-built tables whose pools are gated by block-state conditions: herbs test MATURE and
 * sometimes a bloom flag, while crops test the integer property f_61406_ at value 2.
 * getKnownBlocks supplies every entry of RCBlocks.BLOCKS as a resolved Block.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.common.block.plant.DaybloomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.DeathweedBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.MoonglowBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.WaterleafBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.crop.WaterleafCropBlock;
import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry;
import com.eltemex.ringo_terraria_core.core.datagen.util.RingoBlockLootSubProvider;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;

import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Each private builder has the same shape: resolve the block from its RegistryObject, build
 * state-property conditions against that block, then pass the block and a LootTable builder of
 * separate pools to m_247577_.
 */
public class RCBlockLootTables extends RingoBlockLootSubProvider {

    /**
     * Entry point for all tables. Every get() here resolves a RegistryObject, so the RCBlocks and
     * RCItems entries must already be registered when this runs.
     */
    @Override
    protected void m_245660_() {

        // Each tree set expands through treeSet into five wood blocks plus its leaves, sapling and
        // potted sapling.
        treeSet(RCBlocks.EBONWOOD);
        treeSet(RCBlocks.SHADEWOOD);

        // The lambda receives the grass block and returns the table from m_245514_, with
        // Blocks.f_50493_ as the second argument.
        this.m_246481_(RCBlocks.CORRUPT_GRASS.get(), (block) -> {
            return this.m_245514_(block, Blocks.f_50493_);
        });
        // Same shape as the corrupt grass table, with the same second argument.
        this.m_246481_(RCBlocks.CRIMSON_GRASS.get(), (block) -> {
            return this.m_245514_(block, Blocks.f_50493_);
        });

        // Stone and sand variants use the single-argument helper that the fireworks box, the
        // mushrooms and the wood blocks in woodSet also use.
        this.m_245724_(RCBlocks.EBONSTONE.get());
        this.m_245724_(RCBlocks.CRIMSTONE.get());
        this.m_245724_(RCBlocks.EBONSAND.get());
        this.m_245724_(RCBlocks.CRIMSAND.get());
        this.m_245724_(RCBlocks.EBONSANDSTONE.get());
        this.m_245724_(RCBlocks.CRIMSANDSTONE.get());

        // The two ice blocks are the only plain blocks here that go through m_245644_.
        this.m_245644_(RCBlocks.PURPLE_ICE.get());
        this.m_245644_(RCBlocks.RED_ICE.get());
        this.m_245724_(RCBlocks.FIREWORKS_BOX.get());

        this.m_245724_(RCBlocks.MUSHROOM.get());
        this.m_245724_(RCBlocks.VILE_MUSHROOM.get());
        this.m_245724_(RCBlocks.VICIOUS_MUSHROOM.get());
        this.m_245724_(RCBlocks.GLOWING_MUSHROOM.get());

        // Potted herbs go through m_246535_, the helper leavesSet also uses for potted saplings.
        this.m_246535_(RCBlocks.POTTED_DAYBLOOM.get());
        this.m_246535_(RCBlocks.POTTED_DEATHWEED.get());
        this.m_246535_(RCBlocks.POTTED_BLINKROOT.get());
        this.m_246535_(RCBlocks.POTTED_MOONGLOW.get());
        this.m_246535_(RCBlocks.POTTED_FIREBLOSSOM.get());
        this.m_246535_(RCBlocks.POTTED_WATERLEAF.get());
        this.m_246535_(RCBlocks.POTTED_SHIVERTHORN.get());

        // Potted mushrooms use the same potted helper as the potted herbs above.
        this.m_246535_(RCBlocks.POTTED_MUSHROOM.get());
        this.m_246535_(RCBlocks.POTTED_VILE_MUSHROOM.get());
        this.m_246535_(RCBlocks.POTTED_VICIOUS_MUSHROOM.get());
        this.m_246535_(RCBlocks.POTTED_GLOWING_MUSHROOM.get());

        //Herbs
        createDaybloomDrop();
        createDeathweedDrop();
        createMoonglowDrop();
        createWaterleafDrop();
        createBlinkrootDrop();
        createFireblossomDrop();
        createShiverthornDrop();

        //Herb Crops
        createHerbCropDrop(RCBlocks.DAYBLOOM_CROP, RCBlocks.DAYBLOOM, RCItems.DAYBLOOM_SEED);
        // Arguments are the crop, the herb whose item drops when the crop is grown, and the seed
        // item. The Waterleaf crop is built separately because its condition also checks RAINING.
        createHerbCropDrop(RCBlocks.DEATHWEED_CROP, RCBlocks.DEATHWEED, RCItems.DEATHWEED_SEED);
        createHerbCropDrop(RCBlocks.BLINKROOT_CROP, RCBlocks.BLINKROOT, RCItems.BLINKROOT_SEED);
        createHerbCropDrop(RCBlocks.MOONGLOW_CROP, RCBlocks.MOONGLOW, RCItems.MOONGLOW_SEED);
        createHerbCropDrop(RCBlocks.FIREBLOSSOM_CROP, RCBlocks.FIREBLOSSOM, RCItems.FIREBLOSSOM_SEED);
        createWaterleafCropDrop();
        createHerbCropDrop(RCBlocks.SHIVERTHORN_CROP, RCBlocks.SHIVERTHORN, RCItems.SHIVERTHORN_SEED);
    }










    //SPECIAL ONES
    private void createDaybloomDrop() {
        // The Daybloom, Deathweed, Moonglow and Waterleaf tables differ only in the block, the
        // seed item and which second state flag must be true.
        Block block = RCBlocks.DAYBLOOM.get();

        // An immature plant matches isNotMature and returns only the block's item. A mature plant
        // whose DAYTIME flag is false matches neither condition and drops nothing.
        LootItemBlockStatePropertyCondition.Builder isNotMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, false));
        LootItemBlockStatePropertyCondition.Builder isMatureAndBlooming = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true).m_67703_(DaybloomBlock.DAYTIME, true));

        // The first two pools require opposite MATURE values, so they never both fire. A mature
        // daytime break yields the block item from pool two plus 1 to 3 seeds from pool three, for
        // example herb x1 and seed x2.
        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isNotMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isMatureAndBlooming))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.DAYBLOOM_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMatureAndBlooming)))
        );
    }

    /**
     * Same three pools as Daybloom, with DeathweedBlock.NIGHT as the bloom flag, so a mature
     * Deathweed broken while NIGHT is false drops nothing.
     */
    private void createDeathweedDrop() {
        Block block = RCBlocks.DEATHWEED.get();

        LootItemBlockStatePropertyCondition.Builder isNotMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, false));
        LootItemBlockStatePropertyCondition.Builder isMatureAndBlooming = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true).m_67703_(DeathweedBlock.NIGHT, true));

        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isNotMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isMatureAndBlooming))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.DEATHWEED_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMatureAndBlooming)))
        );
    }

    /**
     * Same three pools as Daybloom, gated by MoonglowBlock.NIGHT for the mature drops.
     */
    private void createMoonglowDrop() {
        Block block = RCBlocks.MOONGLOW.get();

        LootItemBlockStatePropertyCondition.Builder isNotMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, false));
        LootItemBlockStatePropertyCondition.Builder isMatureAndBlooming = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true).m_67703_(MoonglowBlock.NIGHT, true));

        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isNotMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isMatureAndBlooming))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.MOONGLOW_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMatureAndBlooming)))
        );
    }

    /**
     * Same three pools as Daybloom, gated by WaterleafBlock.RAINING, so a mature Waterleaf broken
     * with RAINING false yields nothing.
     */
    private void createWaterleafDrop() {
        Block block = RCBlocks.WATERLEAF.get();

        LootItemBlockStatePropertyCondition.Builder isNotMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, false));
        LootItemBlockStatePropertyCondition.Builder isMatureAndBlooming = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true).m_67703_(WaterleafBlock.RAINING, true));

        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isNotMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()).m_79080_(isMatureAndBlooming))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.WATERLEAF_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMatureAndBlooming)))
        );
    }

    /**
     * Blinkroot has no bloom flag. The first pool has no condition, so the block item drops in
     * every state, and MATURE true only adds 1 to 3 seeds.
     */
    private void createBlinkrootDrop() {
        Block block = RCBlocks.BLINKROOT.get();

        LootItemBlockStatePropertyCondition.Builder isMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true));

        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.BLINKROOT_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMature)))
        );
    }

    /**
     * Same two pools as Blinkroot: the herb always drops, and seeds come only when MATURE is true.
     */
    private void createFireblossomDrop() {
        Block block = RCBlocks.FIREBLOSSOM.get();

        LootItemBlockStatePropertyCondition.Builder isMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true));

        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.FIREBLOSSOM_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMature)))
        );
    }

    /**
     * Same two pools as Blinkroot, with the shiverthorn seed item.
     */
    private void createShiverthornDrop() {
        Block block = RCBlocks.SHIVERTHORN.get();

        LootItemBlockStatePropertyCondition.Builder isMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67703_(TerrariaPlantBlock.MATURE, true));

        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(block.m_5456_()))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.SHIVERTHORN_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMature)))
        );
    }

    /**
     * The grown crop drops the WATERLEAF block's item, not the crop's own item.
     */
    private void createWaterleafCropDrop() {
        Block block = RCBlocks.WATERLEAF_CROP.get();

        // isMature needs both f_61406_ equal to 2 and RAINING true. A fully grown crop broken with
        // RAINING false fails it.
        LootItemBlockStatePropertyCondition.Builder isMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67694_(
                        BlockStateProperties.f_61406_, 2).m_67703_(WaterleafCropBlock.RAINING, true));
        LootItemBlockStatePropertyCondition.Builder isNotMature = LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67694_(
                        BlockStateProperties.f_61406_, 2));

        // The first two pools share isMature, so they fire together and give one Waterleaf item
        // plus 1 to 3 seeds. The third pool drops a single seed under the condition that m_81807_
        // derives from isMature.
        this.m_247577_(block, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCBlocks.WATERLEAF.get().m_5456_()).m_79080_(isMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.WATERLEAF_SEED.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(RCItems.WATERLEAF_SEED.get()).
                        m_79080_(isMature.m_81807_())))
        );
    }




    /**
     * block is the crop whose table is registered, herb supplies the dropped plant item, and seed
     * the seed item. All three are resolved with get() when this runs.
     */
    private void createHerbCropDrop(RegistryObject<Block> block, RegistryObject<Block> herb, RegistryObject<Item> seed) {
        Block crop = block.get();

        // Maturity here is only f_61406_ equal to 2, with no weather or time flag, unlike the
        // Waterleaf crop.
        LootItemBlockStatePropertyCondition.Builder isMature = LootItemBlockStatePropertyCondition.m_81769_(crop).m_81784_
                (StatePropertiesPredicate.Builder.m_67693_().m_67694_(
                        BlockStateProperties.f_61406_, 2));

        // Pools one and two share isMature, so a grown crop gives one herb item and 1 to 3 seeds
        // together, such as herb x1 plus seed x3. The last pool gives one seed under the condition
        // m_81807_ builds from isMature.
        this.m_247577_(crop, LootTable.m_79147_().
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(herb.get().m_5456_()).m_79080_(isMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(seed.get()).
                        m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F,3.0F))).
                        m_79080_(isMature))).
                m_79161_(LootPool.m_79043_().m_79076_(LootItem.m_79579_(seed.get()).
                        m_79080_(isMature.m_81807_())))
        );
    }











    //UTILITY
    public final void treeSet(TreeSet set) {
        // Splits a TreeSet into its wood group and its leaves group and registers the tables for
        // each.
        woodSet(set.woodBlocks());
        leavesSet(set.leavesBlocks());
    }

    /**
     * Each of the five wood blocks gets its table through m_245724_, the helper also used for
     * stones, sands and mushrooms.
     */
    public final void woodSet(WoodRegistry.WoodBlocks set) {
        this.m_245724_(set.log().get());
        this.m_245724_(set.strippedLog().get());
        this.m_245724_(set.wood().get());
        this.m_245724_(set.strippedWood().get());
        this.m_245724_(set.planks().get());
    }

    public final void leavesSet(WoodRegistry.LeavesBlocks set) {
        // The leaves table is built from the leaves block, that same set's sapling and the
        // inherited f_244509_ value, so each tree's leaves are tied to its own sapling.
        this.m_246481_(set.leaves().get(), (block) -> {
            return this.m_246047_(block, set.sapling().get(), f_244509_);
        });

        // The sapling itself uses the same single-block helper as the wood blocks.
        this.m_245724_(set.sapling().get());

        // The potted sapling shares the potted helper used for herbs and mushrooms in the main
        // method.
        this.m_246535_(set.pottedSapling().get());
    }

    @NotNull
    protected Iterable<Block> getKnownBlocks() {
        // Flattens the single stream of RCBlocks.BLOCKS entries and resolves each RegistryObject,
        // returning a list of every block that register holds. Each get() needs the registry
        // already filled, and a block added to RCBlocks.BLOCKS appears here automatically.
        return Stream.of(RCBlocks.BLOCKS.getEntries().stream()).flatMap(Function.identity()).map(RegistryObject::get).collect(Collectors.toList());
    }
}
