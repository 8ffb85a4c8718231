// Stand-in for Minecraft's LootItemCondition: a loot condition held in its JSON form and tested when loot is rolled.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public final class LootItemCondition {
    private final JsonObject json;

    public LootItemCondition(JsonObject json) {
        this.json = json;
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }

    public boolean test(LootContext context) {
        String type = new ResourceLocation(json.get("condition").getAsString()).toString();
        switch (type) {
            case "minecraft:inverted":
                return !new LootItemCondition(json.getAsJsonObject("term")).test(context);
            case "minecraft:any_of":
                for (JsonElement term : json.getAsJsonArray("terms")) {
                    if (new LootItemCondition(term.getAsJsonObject()).test(context)) {
                        return true;
                    }
                }
                return false;
            case "minecraft:random_chance":
                return context.m_230907_().m_188501_() < json.get("chance").getAsFloat();
            case "minecraft:survives_explosion":
                // Nothing in the stand-in passes an explosion radius, and without one every drop survives.
                return true;
            case "forge:loot_table_id":
                return new ResourceLocation(json.get("loot_table_id").getAsString()).equals(context.getQueriedLootTableId());
            // Minecraft evaluates every registered condition type, including match_tool,
            // table_bonus and block_state_property; this stub throws for those and for any other
            // type not listed above.
            default:
                throw new UnsupportedOperationException("Loot condition not evaluated by the stand-in: " + type);
        }
    }

    static Builder of(String type, JsonObject fields) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", type);
        fields.entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
        return () -> new LootItemCondition(json.deepCopy());
    }

    public interface Builder {
        LootItemCondition m_6409_();

        default Builder m_285888_(Builder other) {
            JsonArray terms = new JsonArray();
            terms.add(m_6409_().toJson());
            terms.add(other.m_6409_().toJson());
            JsonObject json = new JsonObject();
            json.add("terms", terms);
            return of("minecraft:any_of", json);
        }

        default Builder m_81807_() {
            JsonObject json = new JsonObject();
            json.add("term", m_6409_().toJson());
            return of("minecraft:inverted", json);
        }
    }
}
