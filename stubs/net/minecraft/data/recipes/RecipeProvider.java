// Stand-in for Minecraft's RecipeProvider: collects recipes and writes data/<ns>/recipes/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return new InventoryChangeTrigger.TriggerInstance(List.of(item));
    }

    @Override
    public void run() throws IOException {
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        m_245200_(recipe -> {
            if (recipes.put(recipe.id(), recipe.json()) != null) {
                throw new IllegalStateException("Duplicate recipe " + recipe.id());
            }
        });
        // Only recipe files are written; the game's provider also writes each recipe's unlock
        // advancement.
        for (Map.Entry<ResourceLocation, JsonObject> recipe : recipes.entrySet()) {
            DataProvider.save(recipe.getValue(), output.json(PackOutput.Target.DATA_PACK, "recipes", recipe.getKey()));
        }
    }
}
