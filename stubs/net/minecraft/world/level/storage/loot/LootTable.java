// Stand-in for Minecraft's LootTable: built in, and read from, the loot table JSON format; rolls its pools for loot.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    private final ResourceLocation id;
    private final JsonObject json;

    public LootTable(ResourceLocation id, JsonObject json) {
        this.id = id;
        this.json = json;
    }

    public static Builder m_79147_() {
        return new Builder();
    }

    /** Rolls every pool, then lets the global loot modifiers change the result, as Forge does. */
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        LootContext context = new LootContext(params, params.getLevel().m_213780_(), id);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Only pools are read; table-level functions, which Minecraft applies to every drop, are
        // skipped here.
        for (JsonElement element : array(json, "pools")) {
            JsonObject pool = element.getAsJsonObject();
            if (passes(pool, context)) {
                // Bonus rolls and luck are ignored, while Minecraft adds floor(bonus_rolls × luck)
                // rolls to each pool.
                for (int rolls = count(pool.get("rolls"), context); rolls > 0; rolls--) {
                    rollEntry(pool, context, loot);
                }
            }
        }
        return params.getLevel().m_7654_().m_278653_().modifyLoot(loot, context);
    }

    private static void rollEntry(JsonObject pool, LootContext context, List<ItemStack> loot) {
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement entry : array(pool, "entries")) {
            expand(entry.getAsJsonObject(), context, candidates);
        }
        int total = candidates.stream().mapToInt(LootTable::weight).sum();
        int pick = total > 0 ? context.m_230907_().m_188503_(total) : -1;
        for (JsonObject entry : candidates) {
            // Quality is ignored; Minecraft weighs an entry as max(floor(weight + quality × luck),
            // 0).
            pick -= weight(entry);
            if (pick < 0) {
                if (entry.has("name")) {
                    ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString())));
                    applyFunctions(entry, stack, context);
                    applyFunctions(pool, stack, context);
                    loot.add(stack);
                }
                return;
            }
        }
    }

    /** Adds the entries that can be chosen; gives whether this entry could be (alternatives take their first such child). */
    private static boolean expand(JsonObject entry, LootContext context, List<JsonObject> candidates) {
        if (!passes(entry, context)) {
            return false;
        }
        // Only item, empty and alternatives entries are rolled; Minecraft also rolls tag,
        // loot_table, group, sequence and dynamic entries, which throw here.
        String type = type(entry, "type", "minecraft:item");
        switch (type) {
            case "minecraft:item", "minecraft:empty" -> candidates.add(entry);
            case "minecraft:alternatives" -> {
                for (JsonElement child : array(entry, "children")) {
                    if (expand(child.getAsJsonObject(), context, candidates)) {
                        return true;
                    }
                }
                return false;
            }
            default -> throw new UnsupportedOperationException("Loot entry type not rolled by the stand-in: " + type);
        }
        return true;
    }

    private static void applyFunctions(JsonObject holder, ItemStack stack, LootContext context) {
        for (JsonElement element : array(holder, "functions")) {
            JsonObject function = element.getAsJsonObject();
            if (!passes(function, context)) {
                continue;
            }
            String type = type(function, "function", "");
            switch (type) {
                case "minecraft:set_count" -> {
                    int count = count(function.get("count"), context);
                    boolean add = function.has("add") && function.get("add").getAsBoolean();
                    // There is no clamp here; Minecraft limits the new count to between 0 and the
                    // stack's maximum size.
                    stack.m_41764_(add ? stack.m_41613_() + count : count);
                }
                // No explosion and no tool are ever passed in the stand-in, and without them these leave the stack as it is.
                case "minecraft:explosion_decay", "minecraft:apply_bonus" -> {
                }
                default -> throw new UnsupportedOperationException("Loot function not applied by the stand-in: " + type);
            }
        }
    }

    private static int count(JsonElement number, LootContext context) {
        if (number.isJsonPrimitive()) {
            return Math.round(number.getAsFloat());
        }
        JsonObject json = number.getAsJsonObject();
        String type = type(json, "type", "minecraft:uniform");
        return switch (type) {
            case "minecraft:constant" -> Math.round(json.get("value").getAsFloat());
            case "minecraft:uniform" -> {
                int min = (int) Math.floor(json.get("min").getAsFloat());
                int max = (int) Math.floor(json.get("max").getAsFloat());
                yield min >= max ? min : context.m_230907_().m_216332_(min, max);
            }
            // Minecraft also reads binomial and score providers, which throw here.
            default -> throw new UnsupportedOperationException("Number provider not read by the stand-in: " + type);
        };
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static boolean passes(JsonObject holder, LootContext context) {
        for (JsonElement condition : array(holder, "conditions")) {
            if (!new LootItemCondition(condition.getAsJsonObject()).test(context)) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray array(JsonObject json, String key) {
        return json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static String type(JsonObject json, String key, String fallback) {
        return json.has(key) ? new ResourceLocation(json.get(key).getAsString()).toString() : fallback;
    }

    public static class Builder {
        private final JsonArray pools = new JsonArray();
        private LootContextParamSet paramSet;

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.toJson());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (paramSet != null) {
                json.addProperty("type", paramSet.name().toString());
            }
            json.add("pools", pools.deepCopy());
            return json;
        }
    }
}
