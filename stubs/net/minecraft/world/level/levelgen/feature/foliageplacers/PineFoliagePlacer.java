// Stand-in for Minecraft's PineFoliagePlacer: radius, offset and height as int providers.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.util.valueproviders.IntProvider;

public record PineFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider height) implements FoliagePlacer {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:pine_foliage_placer", "radius", radius, "offset", offset, "height", height);
    }
}
