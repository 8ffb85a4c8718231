// Stand-in for Minecraft's BonusLevelTableCondition: a chance per enchantment level of the tool.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class BonusLevelTableCondition {
    public static LootItemCondition.Builder m_81517_(Enchantment enchantment, float... chances) {
        JsonObject json = new JsonObject();
        json.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        JsonArray values = new JsonArray();
        for (float chance : chances) {
            values.add(chance);
        }
        json.add("chances", values);
        return LootItemCondition.of("minecraft:table_bonus", json);
    }
}
