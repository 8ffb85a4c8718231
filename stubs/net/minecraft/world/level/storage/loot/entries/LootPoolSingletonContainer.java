// Stand-in for Minecraft's LootPoolSingletonContainer: an entry giving one stack, with a weight and item functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    /**
     * There is no quality setter here, unlike Minecraft's builder, so entries never carry a
     * quality.
     */
    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        private final JsonArray functions = new JsonArray();
        private int weight = 1;

        public T m_79707_(int weight) {
            this.weight = weight;
            return getThis();
        }

        @Override
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.toJson());
            return getThis();
        }

        @Override
        public JsonObject toJson() {
            JsonObject json = super.toJson();
            if (weight != 1) {
                json.addProperty("weight", weight);
            }
            if (!functions.isEmpty()) {
                json.add("functions", functions.deepCopy());
            }
            return json;
        }
    }
}
