// Stand-in for Minecraft's MobSpawnSettings: spawn entries per mob category.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) implements WorldgenJson {
    /** The "spawners" and "spawn_costs" fields of a biome. */
    @Override
    public JsonObject toJson() {
        JsonObject byCategory = new JsonObject();
        for (MobCategory category : MobCategory.values()) byCategory.add(WorldgenJson.json(category).getAsString(),
                WorldgenJson.json(spawners.getOrDefault(category, List.of())));
        // spawn_costs is always written empty, since this stub keeps no per-entity spawn costs,
        // which Minecraft's settings carry.
        return WorldgenJson.obj("spawners", byCategory, "spawn_costs", new JsonObject());
    }

    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) implements WorldgenJson {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", type, "weight", weight, "minCount", minCount, "maxCount", maxCount);
        }
    }

    public static class Builder {
        private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }

        public MobSpawnSettings m_48381_() {
            return new MobSpawnSettings(spawners);
        }
    }
}
