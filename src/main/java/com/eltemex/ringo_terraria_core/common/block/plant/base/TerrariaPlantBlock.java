/*
 * Builds a small plant that may stand only on blocks from a list given at construction, and keeps
 * a MATURE flag in its state. The ground check in m_7898_ reads the block under the position and
 * tests it against that list through m_6266_. States from m_5573_ start with MATURE false, while
 * the registered default state has it true.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.base;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class TerrariaPlantBlock extends SmallBushBlock {

    public static final BooleanProperty MATURE = BooleanProperty.m_61465_("mature");
    /**
     * Scanned in order on each check, with the first match ending the scan; an empty list means
     * the plant never has valid ground.
     */
    private final List<Block> validGroundBlocks;

    public TerrariaPlantBlock(Properties properties, List<Block> groundBlocks) {
        super(properties.m_60977_());
        this.validGroundBlocks = groundBlocks;
        // Replaces the default so that any state built from m_49966_ without going through m_5573_
        // has MATURE true.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MATURE, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(MATURE);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // For example, placement through this method yields MATURE=false even though m_49966_ has
        // MATURE=true.
        return this.m_49966_().m_61124_(MATURE, false);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        for (Block valid : validGroundBlocks) {
            if (state.m_60713_(valid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos groundPos = pos.m_7495_();
        return m_6266_(level.m_8055_(groundPos), level, groundPos);
    }

}
