// Stand-in for Minecraft's LootItem: a pool entry that gives one item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer {
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        String name = ForgeRegistries.ITEMS.getKey(item.m_5456_()).toString();
        return new ItemBuilder(name);
    }

    private static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final String name;

        private ItemBuilder(String name) {
            this.name = name;
        }

        @Override
        protected ItemBuilder getThis() {
            return this;
        }

        @Override
        protected JsonObject entryJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", name);
            return json;
        }
    }
}
