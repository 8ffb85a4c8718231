// Stand-in for Minecraft's CraftingRecipeBuilder/RecipeBuilder: result, group, unlock criteria and saving of a crafting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CraftingRecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
    private String group;

    protected CraftingRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    protected abstract JsonObject recipeJson();

    public CraftingRecipeBuilder m_126145_(String group) {
        this.group = group;
        return this;
    }

    public CraftingRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /** Saves under the result item's id. */
    public void m_176498_(Consumer<FinishedRecipe> consumer) {
        save(consumer, ForgeRegistries.ITEMS.getKey(result));
    }

    /** A name without a namespace is read as a minecraft: id, as in the game. */
    public void m_176500_(Consumer<FinishedRecipe> consumer, String name) {
        ResourceLocation id = new ResourceLocation(name);
        if (id.equals(ForgeRegistries.ITEMS.getKey(result))) {
            throw new IllegalStateException("Recipe " + name + " should remove its 'save' argument as it is equal to default one");
        }
        save(consumer, id);
    }

    private void save(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        // Criteria here only gate saving: the game's builders also turn them into an unlock
        // advancement for the recipe, while this stub produces none.
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        JsonObject json = recipeJson();
        json.addProperty("category", category.craftingCategory);
        if (group != null && !group.isEmpty()) {
            json.addProperty("group", group);
        }
        JsonObject resultJson = ingredient(result);
        if (count > 1) {
            resultJson.addProperty("count", count);
        }
        json.add("result", resultJson);
        consumer.accept(new FinishedRecipe(id, json));
    }

    static JsonObject ingredient(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString());
        return json;
    }
}
