// Stand-in for Minecraft's AmbientMoodSettings: the cave mood sound, its delay, search extent and offset.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a sound id and writes its own JSON, where Minecraft's class holds a sound event and
 * uses a codec.
 */
public record AmbientMoodSettings(ResourceLocation sound, int tickDelay, int blockSearchExtent, double soundPositionOffset) implements WorldgenJson {
    public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings(new ResourceLocation("minecraft", "ambient.cave"), 6000, 8, 2.0);

    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("sound", sound, "tick_delay", tickDelay, "block_search_extent", blockSearchExtent, "offset", soundPositionOffset);
    }
}
