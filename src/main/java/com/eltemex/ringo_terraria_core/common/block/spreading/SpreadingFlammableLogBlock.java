/*
 * Defines a log block that keeps the FlammableLogBlock setup from its constructor and spreads a
 * fixed BiomeSpreadType around itself.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import com.eltemex.ringo_terraria_core.common.block.wood.FlammableLogBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 会扩散的可燃原木方块（堕落木、猩红木）
 */
public class SpreadingFlammableLogBlock extends FlammableLogBlock {

    private final BiomeSpreadType spreadType;

    public SpreadingFlammableLogBlock(Properties props, boolean stripped, BiomeSpreadType spreadType) {
        super(props, stripped);
        this.spreadType = spreadType;
    }

    public BiomeSpreadType getSpreadType() {
        return spreadType;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Replaces the parent's m_213898_ entirely, so only trySpread runs, with this block's pos
        // as the centre.
        SpreadingHelper.trySpread(level, pos, random, spreadType);
    }
}
