/*
 * Keeps a plant block's RAINING state matching whether rain falls at the block above it. Placement
 * stores that value and starts the plant immature; onPlace schedules a server tick, and each
 * scheduled tick corrects RAINING if it is stale and schedules the next, so the loop lasts while
 * the block stays. Random ticks apply the same correction.
 */
package com.eltemex.ringo_terraria_core.common.block.plant;

import com.eltemex.ringo_terraria_core.common.block.plant.base.POPBlocks;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class WaterleafBlock extends TerrariaPlantBlock {

    /**
     * Whether rain was falling on the space above the plant at the last check.
     */
    public static final BooleanProperty RAINING = BooleanProperty.m_61465_("raining");

    public WaterleafBlock(BlockBehaviour.Properties properties) {
        super(properties, POPBlocks.WATERLEAF);
        // The default state, used wherever no placement state is chosen, is mature with RAINING
        // false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MATURE, true).m_61124_(RAINING, false));
    }


    @javax.annotation.Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Rain is tested at the block above the placement position, so a roof over the plant or a
        // biome without rain gives false even while the level is raining.
        boolean isRaining = context.m_43725_().m_46758_(context.m_8083_().m_7494_());

        return this.m_49966_()
                .m_61124_(MATURE, false)
                .m_61124_(RAINING, isRaining);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(RAINING);
        super.m_7926_(builder);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.f_46443_) {

            boolean isRaining = level.m_46758_(pos.m_7494_());

            if (state.m_61143_(RAINING) != isRaining) {
                level.m_7731_(pos, state.m_61124_(RAINING, isRaining), 3);
            }
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {

        if (!level.f_46443_) {
            // The tick method reschedules itself, so this single call is what starts the loop.
            level.m_186460_(pos, this, 1);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {

        boolean isRaining = level.m_46758_(pos.m_7494_());

        if (state.m_61143_(RAINING) != isRaining) {
            BlockState newState = state.m_61124_(RAINING, isRaining);
            level.m_7731_(pos, newState, 3);
            level.m_7260_(pos, state, newState, 2);
        }

        // Re-check the rain above the plant every 20 ticks
        level.m_186460_(pos, this, 20);
    }
}
