// Stand-in for Minecraft's BlockPlaceContext: placing a block item; the position is where the block goes.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, BlockPos pos) {
        super(level, pos);
    }
}
