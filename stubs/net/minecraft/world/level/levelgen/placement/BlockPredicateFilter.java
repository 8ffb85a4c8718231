// Stand-in for Minecraft's BlockPredicateFilter: keep positions that pass a block predicate.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public record BlockPredicateFilter(BlockPredicate predicate) implements PlacementModifier {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:block_predicate_filter", "predicate", predicate);
    }
}
