// Stand-in for Minecraft's SetItemCountFunction: sets (or adds to) the stack count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return m_165414_(count, false);
    }

    public static LootItemFunction.Builder m_165414_(NumberProvider count, boolean add) {
        JsonObject json = new JsonObject();
        json.add("count", count.toJson());
        json.addProperty("add", add);
        return LootItemFunction.of("minecraft:set_count", json);
    }
}
