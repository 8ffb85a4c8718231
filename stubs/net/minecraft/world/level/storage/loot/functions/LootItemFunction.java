// Stand-in for Minecraft's LootItemFunction: loot functions exist here in their JSON form, applied when loot is rolled.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    interface Builder {
        JsonObject toJson();
    }

    static Builder of(String type, JsonObject fields) {
        JsonObject json = new JsonObject();
        json.addProperty("function", type);
        fields.entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
        return json::deepCopy;
    }
}
