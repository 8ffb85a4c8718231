/*
 * Extends the herb crop with a RAINING flag that follows the level's m_46471_ result. The flag is
 * set at placement, checked again after each m_213898_ call, and checked again by m_213897_. After
 * placement and after each m_213897_ check, the block calls m_186460_ on itself with a delay of
 * 20. updateRainState is the only place that rewrites the flag once placed, and it writes only
 * when the value differs.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.crop;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class WaterleafCropBlock extends TerrariaHerbCropBlock {

    public static final BooleanProperty RAINING = BooleanProperty.m_61465_("raining");

    public WaterleafCropBlock(Supplier<Item> seed) {
        super(seed);
        // m_49966_ already carries the parent's default settings, so this only adds RAINING=false
        // on top of them.
        this.m_49959_(this.m_49966_().m_61124_(RAINING, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps AGE in the definition; without it the crop would lose its age
        // property.
        super.m_7926_(builder);
        builder.m_61104_(RAINING);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState state = super.m_5573_(context);
        // The parent can refuse placement by returning null, and that result is passed on
        // unchanged.
        if (state == null) {
            return null;
        }
        boolean raining = context.m_43725_().m_46471_();
        return state.m_61124_(RAINING, raining);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent's tick runs before the rain check, so the check reads the state back from
        // the level, keeping any growth the parent has just set.
        super.m_213898_(state, level, pos, random);
        updateRainState(level.m_8055_(pos), level, pos);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // The m_186460_ call is made only when f_46443_ is false, so the repeating check starts
        // from that side alone.
        if (!level.f_46443_) {
            level.m_186460_(pos, this, 20);
        }
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        updateRainState(state, level, pos);
        // Calling m_186460_ again after each check keeps the check repeating at this pos with the
        // same delay of 20.
        level.m_186460_(pos, this, 20);
    }

    private void updateRainState(BlockState state, ServerLevel level, BlockPos pos) {
        boolean raining = level.m_46471_();
        if (state.m_61143_(RAINING) != raining) {
            // Skipping the write when the value already matches avoids a flag-3 block update on
            // every check.
            level.m_7731_(pos, state.m_61124_(RAINING, raining), 3);
        }
    }

}
