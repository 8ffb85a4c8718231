// Stand-in for Minecraft's PlacedFeature: a configured feature holder with its placement steps.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) implements WorldgenJson {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("feature", feature, "placement", placement);
    }
}
