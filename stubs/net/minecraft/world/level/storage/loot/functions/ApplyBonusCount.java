// Stand-in for Minecraft's ApplyBonusCount: more items by the tool's enchantment level (ore drops formula).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ApplyBonusCount {
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        JsonObject json = new JsonObject();
        json.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        json.addProperty("formula", "minecraft:ore_drops");
        return LootItemFunction.of("minecraft:apply_bonus", json);
    }
}
