// Stand-in for Minecraft's LootItemBlockStatePropertyCondition: the broken block and its state properties must match.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItemBlockStatePropertyCondition {
    public static Builder m_81769_(Block block) {
        return new Builder(block);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private StatePropertiesPredicate.Builder properties;

        public Builder(Block block) {
            this.block = block;
        }

        public Builder m_81784_(StatePropertiesPredicate.Builder properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public LootItemCondition m_6409_() {
            JsonObject json = new JsonObject();
            json.addProperty("block", ForgeRegistries.BLOCKS.getKey(block).toString());
            if (properties != null) {
                json.add("properties", properties.toJson());
            }
            return LootItemCondition.of("minecraft:block_state_property", json).m_6409_();
        }
    }
}
