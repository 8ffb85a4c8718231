// Stand-in for Minecraft's FallingBlock: a block with a dust colour (no falling physics in the stand-in).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }

    public int m_6248_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0xFF000000;
    }
}
