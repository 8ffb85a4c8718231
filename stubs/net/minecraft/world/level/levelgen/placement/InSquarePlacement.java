// Stand-in for Minecraft's InSquarePlacement: spread positions over the chunk square.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;

/**
 * JSON only; Minecraft's also shifts x and z by random 0–15.
 */
public record InSquarePlacement() implements PlacementModifier {
    private static final InSquarePlacement INSTANCE = new InSquarePlacement();

    public static InSquarePlacement m_191715_() {
        return INSTANCE;
    }

    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("type", "minecraft:in_square");
    }
}
