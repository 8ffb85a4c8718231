// Stand-in for Minecraft's ShapedRecipeBuilder: a minecraft:crafting_shaped recipe from a pattern and its keys.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder {
    private final JsonArray pattern = new JsonArray();
    private final JsonObject key = new JsonObject();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
    }

    public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder m_126130_(String row) {
        pattern.add(row);
        return this;
    }

    /**
     * The game rejects a symbol defined twice or the space symbol; this stub overwrites without a
     * check and never matches the pattern against the keys.
     */
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        key.add(String.valueOf(symbol), ingredient(item));
        return this;
    }

    @Override
    protected JsonObject recipeJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.add("key", key.deepCopy());
        json.add("pattern", pattern.deepCopy());
        json.addProperty("show_notification", true);
        return json;
    }
}
