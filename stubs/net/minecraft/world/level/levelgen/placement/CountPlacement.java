// Stand-in for Minecraft's CountPlacement: count positions, plus extra more with the given chance.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import java.util.List;

import net.minecraft.data.worldgen.WorldgenJson;

/**
 * Minecraft's holds one IntProvider; chance and extra here become a weighted_list count.
 */
public record CountPlacement(int count, float chance, int extra) implements PlacementModifier {
    public static CountPlacement m_191628_(int count) {
        return new CountPlacement(count, 0, 0);
    }

    @Override
    public JsonElement toJson() {
        if (chance == 0) return WorldgenJson.obj("type", "minecraft:count", "count", count);
        return WorldgenJson.obj("type", "minecraft:count", "count", WorldgenJson.obj("type", "minecraft:weighted_list", "distribution",
                List.of(WorldgenJson.obj("data", count, "weight", Math.round(1 / chance) - 1), WorldgenJson.obj("data", count + extra, "weight", 1))));
    }
}
