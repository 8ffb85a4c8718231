// Stand-in for Forge's IGlobalLootModifier: changes the loot of any table after it is rolled; written with its registered codec.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public interface IGlobalLootModifier {
    /** Conditions are kept in their loot table JSON form, so this codec works with JsonOps only. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, LootItemCondition[] conditions) {
            JsonArray array = new JsonArray();
            for (LootItemCondition condition : conditions) {
                array.add(condition.toJson());
            }
            // Any ops other than JsonOps gets an error here, unlike Forge, whose conditions codec
            // converts through JsonOps and so works with any ops.
            return ops == JsonOps.INSTANCE ? DataResult.success((T) array) : DataResult.error(() -> "Loot conditions need JsonOps");
        }

        @Override
        public <T> DataResult<LootItemCondition[]> parse(DynamicOps<T> ops, T input) {
            // Only a JsonArray input is read, so input from other ops fails here, unlike Forge.
            return input instanceof JsonArray array
                    ? DataResult.success(array.asList().stream().map(e -> new LootItemCondition(e.getAsJsonObject())).toArray(LootItemCondition[]::new))
                    : DataResult.error(() -> "Not a JSON array of loot conditions: " + input);
        }
    };

    /** Writes a modifier with its own codec plus "type", the id its codec is registered under, and reads it back by that id. */
    Codec<IGlobalLootModifier> DIRECT_CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, IGlobalLootModifier modifier) {
            ResourceLocation type = serializers().getKey(modifier.codec());
            if (type == null) {
                return DataResult.error(() -> "Loot modifier codec not registered: " + modifier);
            }
            return ((Codec<IGlobalLootModifier>) modifier.codec()).encodeStart(ops, modifier).flatMap(ops::getMap).map(fields -> {
                Map<String, T> map = new LinkedHashMap<>();
                map.put("type", ops.createString(type.toString()));
                map.putAll(fields);
                return ops.createMap(map);
            });
        }

        @Override
        public <T> DataResult<IGlobalLootModifier> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> map.containsKey("type") ? ops.getStringValue(map.get("type")) : DataResult.error(() -> "No type in " + input))
                    .flatMap(type -> {
                        Codec<? extends IGlobalLootModifier> codec = serializers().getValue(new ResourceLocation(type));
                        return codec == null ? DataResult.error(() -> "Unknown loot modifier type " + type) : codec.parse(ops, input).map(m -> m);
                    });
        }

        private ForgeRegistry<Codec<? extends IGlobalLootModifier>> serializers() {
            return ForgeRegistries.registry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
