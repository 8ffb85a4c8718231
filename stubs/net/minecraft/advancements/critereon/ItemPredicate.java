// Stand-in for Minecraft's ItemPredicate: which item stacks match (items, tag, enchantments), in predicate JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ItemPredicate {
    public static class Builder {
        private final JsonObject json = new JsonObject();
        private final JsonArray enchantments = new JsonArray();

        public static Builder m_45068_() {
            return new Builder();
        }

        /**
         * Takes item ids as strings, where Minecraft's builder takes ItemLike values; a second
         * call replaces the earlier list.
         */
        public Builder items(String... ids) {
            JsonArray items = new JsonArray();
            for (String id : ids) {
                items.add(id);
            }
            json.add("items", items);
            return this;
        }

        public Builder m_204145_(TagKey<Item> tag) {
            json.addProperty("tag", tag.location().toString());
            return this;
        }

        public Builder m_45071_(EnchantmentPredicate enchantment) {
            enchantments.add(enchantment.toJson());
            return this;
        }

        public JsonObject toJson() {
            JsonObject result = json.deepCopy();
            if (!enchantments.isEmpty()) {
                result.add("enchantments", enchantments.deepCopy());
            }
            return result;
        }
    }
}
