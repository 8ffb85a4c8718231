/*
 * Builds the crafting recipes for the mod's two tree sets. m_245200_ passes each set, along with
 * the shared recipe consumer, to treeSetRecipes. That method reads the set's wood blocks and emits
 * six recipes. Four are shapeless and turn the log, wood, stripped log and stripped wood into
 * planks. Two are shaped and pack logs into wood and stripped logs into stripped wood. Every
 * recipe goes to the one consumer handed in at the start.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public RCRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> recipeOutput) {

        treeSetRecipes(RCBlocks.EBONWOOD, recipeOutput);
        treeSetRecipes(RCBlocks.SHADEWOOD, recipeOutput);

    }

    /**
     * Adding a tree set to m_245200_ gives it all six recipes. The blocks are read with
     * RegistryObject.get, so this must run after they are registered.
     */
    private void treeSetRecipes(TreeSet set, Consumer<FinishedRecipe> pFinishedRecipeConsumer) {
        WoodRegistry.WoodBlocks wood = set.woodBlocks();

        planksFromLog(wood.log(), wood.planks(), pFinishedRecipeConsumer);
        planksFromLog(wood.wood(), wood.planks(), pFinishedRecipeConsumer);
        planksFromLog(wood.strippedLog(), wood.planks(), pFinishedRecipeConsumer);
        planksFromLog(wood.strippedWood(), wood.planks(), pFinishedRecipeConsumer);

        woodFromLogs(wood.log(), wood.wood(), pFinishedRecipeConsumer);
        woodFromLogs(wood.strippedLog(), wood.strippedWood(), pFinishedRecipeConsumer);
    }

    private void planksFromLog(RegistryObject<Block> log, RegistryObject<Block> planks, Consumer<FinishedRecipe> consumer) {
        // One input block gives 4 planks. Each recipe gets an explicit id made of the input item's
        // path plus _to_planks, so an input with path x_log gives x_log_to_planks. All four inputs
        // share one output, and the distinct ids keep their recipes from overwriting each other.
        ShapelessRecipeBuilder.m_246517_(RecipeCategory.BUILDING_BLOCKS, planks.get(), 4).m_126209_(log.get()).m_126145_("planks").m_126132_("has_log", m_125977_(log.get())).m_176500_(consumer, getName(log.get().m_5456_()) + "_to_planks");
    }
    private void woodFromLogs(RegistryObject<Block> log, RegistryObject<Block> wood, Consumer<FinishedRecipe> consumer) {
        // A 2x2 grid of the input gives 3 of the output. No name is passed, so the id follows the
        // output, which differs between the two calls made for each set.
        ShapedRecipeBuilder.m_246608_(RecipeCategory.BUILDING_BLOCKS, wood.get(), 3).m_126130_("##").m_126130_("##").m_126127_('#', log.get()).m_126145_("bark").m_126132_("has_log", m_125977_(log.get())).m_176498_(consumer);
    }

    /**
     * Returns only the path of the item's registry key, without its namespace.
     */
    private static String getName(Item item) {
        return ForgeRegistries.ITEMS.getKey(item).m_135815_();
    }
}
