// Stand-in for Minecraft's StraightTrunkPlacer: base height plus two random height parts.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record StraightTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) implements TrunkPlacer {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:straight_trunk_placer", "base_height", baseHeight,
                "height_rand_a", heightRandA, "height_rand_b", heightRandB);
    }
}
