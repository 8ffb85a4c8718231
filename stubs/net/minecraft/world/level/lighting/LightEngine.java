// Stand-in for Minecraft's LightEngine: only the light-blocking rule between two neighbouring blocks.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public final class LightEngine {
    private LightEngine() {}

    // No shape occlusion here: the light lost passing into the neighbour is the neighbour's own light blocking.
    public static int m_284282_(BlockGetter level, BlockState fromState, BlockPos fromPos, BlockState toState, BlockPos toPos, Direction direction, int toLightBlock) {
        return toLightBlock;
    }
}
