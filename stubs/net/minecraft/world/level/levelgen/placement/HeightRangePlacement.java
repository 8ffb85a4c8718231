// Stand-in for Minecraft's HeightRangePlacement: a uniform height between two anchors.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Minecraft's holds any HeightProvider; this stub keeps two anchors, always uniform.
 */
public record HeightRangePlacement(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) implements PlacementModifier {
    public static HeightRangePlacement m_191680_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new HeightRangePlacement(minInclusive, maxInclusive);
    }

    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:height_range", "height",
                WorldgenJson.obj("type", "minecraft:uniform", "min_inclusive", minInclusive, "max_inclusive", maxInclusive));
    }
}
