// Stand-in for Minecraft's VerticalAnchor: a height, absolute or counted from the world's bottom or top.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

/** kind is "absolute", "above_bottom" or "below_top". */
public record VerticalAnchor(String kind, int value) implements WorldgenJson {
    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor("absolute", y);
    }

    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj(kind, value);
    }
}
