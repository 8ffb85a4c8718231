// Stand-in for Minecraft's EnchantmentPredicate: an enchantment with a level range, in predicate JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentPredicate {
    private final JsonObject json = new JsonObject();

    public EnchantmentPredicate(Enchantment enchantment, MinMaxBounds.Ints levels) {
        json.addProperty("enchantment", ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString());
        json.add("levels", levels.toJson());
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }
}
