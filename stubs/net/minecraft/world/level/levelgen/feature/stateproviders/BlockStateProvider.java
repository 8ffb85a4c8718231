// Stand-in for Minecraft's BlockStateProvider: here only the simple provider of one block state.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.google.gson.JsonElement;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockStateProvider extends WorldgenJson {
    static BlockStateProvider m_191382_(Block block) {
        return m_191384_(block.m_49966_());
    }

    static BlockStateProvider m_191384_(BlockState state) {
        return new Simple(state);
    }

    /**
     * This provider only writes JSON; Minecraft's also returns its state during generation.
     */
    record Simple(BlockState state) implements BlockStateProvider {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:simple_state_provider", "state", state);
        }
    }
}
