// Stand-in for Minecraft's RarityFilter: keep a position with chance 1 in `chance`.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

public record RarityFilter(int chance) implements PlacementModifier {
    public static RarityFilter m_191900_(int chance) {
        return new RarityFilter(chance);
    }

    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:rarity_filter", "chance", chance);
    }
}
