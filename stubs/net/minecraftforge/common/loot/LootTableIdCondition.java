// Stand-in for Forge's LootTableIdCondition: true while the named loot table is being rolled.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootTableIdCondition {
    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation id;

        public Builder(ResourceLocation id) {
            this.id = id;
        }

        @Override
        public LootItemCondition m_6409_() {
            JsonObject json = new JsonObject();
            json.addProperty("condition", "forge:loot_table_id");
            json.addProperty("loot_table_id", id.toString());
            // Returns a LootItemCondition built from JSON, unlike Forge, whose builder returns a
            // LootTableIdCondition instance.
            return new LootItemCondition(json);
        }
    }
}
