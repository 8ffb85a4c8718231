/*
 * Base for grass-like spreading blocks. On each m_213898_ call it first checks whether the block
 * may stay. If not, it is replaced by the default state of Blocks.f_50493_; otherwise the position
 * goes to SpreadingHelper.trySpread with the subclass's spread type. A block that reverts does not
 * spread in that call.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SnowyDirtBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LightEngine;

public abstract class AbstractSpreadingBlock extends SnowyDirtBlock {

    protected final BiomeSpreadType spreadType;

    protected AbstractSpreadingBlock(Properties properties, BiomeSpreadType spreadType) {
        super(properties);
        this.spreadType = spreadType;
    }

    public BiomeSpreadType getSpreadType() {
        return spreadType;
    }

    /**
     * Decides from the block above. A one-layer f_50125_ (SnowLayerBlock f_56581_ equal to 1)
     * allows it, and a fluid whose m_76186_ is 8 forbids it. Otherwise the value from
     * LightEngine.m_284282_ must be below the level's m_7469_.
     */
    private static boolean canBeGrass(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState aboveState = level.m_8055_(above);
        if (aboveState.m_60713_(Blocks.f_50125_) && aboveState.m_61143_(SnowLayerBlock.f_56581_) == 1) {
            return true;
        }
        if (aboveState.m_60819_().m_76186_() == 8) {
            return false;
        }
        int lightBlock = LightEngine.m_284282_(level, state, pos, aboveState, above, Direction.UP, aboveState.m_60739_(level, above));
        return lightBlock < level.m_7469_();
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!canBeGrass(state, level, pos)) {
            // When the area of radius 1 around pos is not loaded, the block neither reverts nor
            // spreads during this call.
            if (!level.isAreaLoaded(pos, 1)) {
                return;
            }
            level.m_46597_(pos, Blocks.f_50493_.m_49966_());
            return;
        }

        SpreadingHelper.trySpread(level, pos, random, spreadType);
    }

}
