// Stand-in for Minecraft's SpruceFoliagePlacer: radius, offset and trunk height as int providers.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.util.valueproviders.IntProvider;

public record SpruceFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider trunkHeight) implements FoliagePlacer {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:spruce_foliage_placer", "radius", radius, "offset", offset, "trunk_height", trunkHeight);
    }
}
