// Stand-in for Minecraft's MatchTool: the tool used must match an item predicate.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.ItemPredicate;

public class MatchTool {
    public static LootItemCondition.Builder m_81997_(ItemPredicate.Builder predicate) {
        JsonObject json = new JsonObject();
        json.add("predicate", predicate.toJson());
        return LootItemCondition.of("minecraft:match_tool", json);
    }
}
