package com.eltemex.ringo_terraria_core.common.block.wood;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Leaves that always receive random ticks, so subclasses such as SpreadingRCLeavesBlock tick even
 * while a log keeps them from decaying. The parent tick still decays leaves cut off from logs.
 */
public class RCLeavesBlock extends LeavesBlock {

    public RCLeavesBlock(Properties props) {
        super(props);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }
}
