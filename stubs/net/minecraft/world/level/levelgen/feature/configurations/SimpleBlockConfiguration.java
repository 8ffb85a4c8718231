// Stand-in for Minecraft's SimpleBlockConfiguration: the block state provider to place.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider toPlace) implements FeatureConfiguration {
    @Override
    public JsonElement toJson() {
        return WorldgenJson.obj("to_place", toPlace);
    }
}
