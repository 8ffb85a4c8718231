/*
 * Keeps a plant block's NIGHT state matching whether the level is in night time. Placement records
 * the current time and starts the plant immature; onPlace then schedules a server tick, and each
 * scheduled tick corrects NIGHT if it is stale and schedules the next, forming a loop that lasts
 * while the block stays. Random ticks apply the same correction.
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

public class MoonglowBlock extends TerrariaPlantBlock {

    /**
     * Whether the level was in night time when this block last checked.
     */
    public static final BooleanProperty NIGHT = BooleanProperty.m_61465_("night");

    public MoonglowBlock(BlockBehaviour.Properties properties) {
        super(properties, POPBlocks.MOONGLOW);
        // The default state, used wherever no placement state is chosen, is mature with NIGHT
        // false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MATURE, true).m_61124_(NIGHT, false));
    }

    @javax.annotation.Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Read at placement so the state is right before the first tick; placing at midnight gives
        // NIGHT true and MATURE false.
        boolean isNight = context.m_43725_().m_46462_();

        return this.m_49966_()
                .m_61124_(MATURE, false)
                .m_61124_(NIGHT, isNight);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(NIGHT);
        super.m_7926_(builder);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {

        boolean isNight = level.m_46462_();

        if (state.m_61143_(NIGHT) != isNight) {
            level.m_7731_(pos, state.m_61124_(NIGHT, isNight), 3);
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

        boolean isNight = level.m_46462_();

        if (state.m_61143_(NIGHT) != isNight) {
            BlockState newState = state.m_61124_(NIGHT, isNight);
            level.m_7731_(pos, newState, 3);
            level.m_7260_(pos, state, newState, 2);
        }

        // Re-check the time of day every 20 ticks
        level.m_186460_(pos, this, 20);
    }
}
