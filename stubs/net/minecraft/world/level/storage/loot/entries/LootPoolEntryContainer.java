// Stand-in for Minecraft's LootPoolEntryContainer: builders of pool entries in the loot table JSON format.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final JsonArray conditions = new JsonArray();

        protected abstract T getThis();

        protected abstract JsonObject entryJson();

        @Override
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_().toJson());
            return getThis();
        }

        /** The first entry of the alternatives whose conditions pass is the one taken. */
        public Builder<?> m_7170_(Builder<?> other) {
            return new Alternatives().m_7170_(this).m_7170_(other);
        }

        public JsonObject toJson() {
            JsonObject json = entryJson();
            if (!conditions.isEmpty()) {
                json.add("conditions", conditions.deepCopy());
            }
            return json;
        }
    }

    private static final class Alternatives extends Builder<Alternatives> {
        private final JsonArray children = new JsonArray();

        @Override
        protected Alternatives getThis() {
            return this;
        }

        @Override
        public Builder<?> m_7170_(Builder<?> other) {
            children.add(other.toJson());
            return this;
        }

        @Override
        protected JsonObject entryJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:alternatives");
            json.add("children", children.deepCopy());
            return json;
        }
    }
}
