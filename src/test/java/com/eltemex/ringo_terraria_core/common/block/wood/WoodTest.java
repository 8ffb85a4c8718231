/*
 * Checks the ebonwood and shadewood sets. strip asks a state's block what an axe strip action
 * turns it into. The test expects a log to become a stripped log and wood to become stripped wood
 * on every axis, and expects no result when a stripped block is stripped again. It also checks the
 * flammability values of each log.
 */
package com.eltemex.ringo_terraria_core.common.block.wood;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolActions;
import org.junit.jupiter.api.Test;

class WoodTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /** What an axe makes of the state, as the host asks the block. */
    private static BlockState strip(ServerLevel level, BlockState state) {
        // The final false is the simulate flag of getToolModifiedState, so the real result is
        // asked for.
        return state.m_60734_().getToolModifiedState(state, new UseOnContext(level, POS), ToolActions.AXE_STRIP, false);
    }

    @Test
    void axesStripBothSetsLogsAndWoodKeepingTheAxisAndLogsBurn() {
        ServerLevel level = TestHost.overworld();
        for (TreeSet set : List.of(RCBlocks.EBONWOOD, RCBlocks.SHADEWOOD)) {
            WoodRegistry.WoodBlocks wood = set.woodBlocks();
            for (Block[] pair : new Block[][] {{wood.log().get(), wood.strippedLog().get()}, {wood.wood().get(), wood.strippedWood().get()}}) {
                for (Direction.Axis axis : Direction.Axis.values()) {
                    BlockState stripped = strip(level, pair[0].m_49966_().m_61124_(RotatedPillarBlock.f_55923_, axis));
                    // assertSame compares cached state objects, so the stripped state must match
                    // in block and axis.
                    assertSame(pair[1].m_49966_().m_61124_(RotatedPillarBlock.f_55923_, axis), stripped);
                    // A stripped block returns null, meaning an axe has nothing more to turn it
                    // into.
                    assertNull(strip(level, stripped));
                }
            }
            Block log = wood.log().get();
            assertTrue(log.isFlammable(log.m_49966_(), level, POS, Direction.UP));
            // Flammability and fire spread speed are both 5 when read from the top face.
            assertEquals(5, log.getFlammability(log.m_49966_(), level, POS, Direction.UP));
            assertEquals(5, log.getFireSpreadSpeed(log.m_49966_(), level, POS, Direction.UP));
        }
    }
}
