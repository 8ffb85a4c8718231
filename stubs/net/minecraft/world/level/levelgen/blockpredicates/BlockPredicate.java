// Stand-in for Minecraft's BlockPredicate: block tests held as data.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.google.gson.JsonElement;

import java.util.List;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * These predicates can only be written as JSON here. Minecraft's can also test a position in a
 * world.
 */
public interface BlockPredicate extends WorldgenJson {
    static BlockPredicate m_224780_(Block... blocks) {
        return new MatchingBlocks(List.of(blocks));
    }

    record MatchingBlocks(List<Block> blocks) implements BlockPredicate {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:matching_blocks", "blocks", blocks);
        }
    }

    record WouldSurvive(BlockState state) implements BlockPredicate {
        @Override
        public JsonElement toJson() {
            return WorldgenJson.obj("type", "minecraft:would_survive", "state", state);
        }
    }
}
