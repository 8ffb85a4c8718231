/*
 * Defines a falling block that reports one fixed dust colour for every state. From m_213898_ it
 * spreads its fixed type around itself without calling the parent's version.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SpreadingSandBlock extends FallingBlock {

    private final BiomeSpreadType spreadType;
    /**
     * Set once in the constructor and returned as is by m_6248_, whatever the state or position.
     */
    private final int dustColor;

    public SpreadingSandBlock(Properties properties, int dustColor, BiomeSpreadType spreadType) {
        super(properties);
        this.dustColor = dustColor;
        this.spreadType = spreadType;
    }

    public BiomeSpreadType getSpreadType() {
        return spreadType;
    }

    @Override
    public int m_6248_(BlockState state, BlockGetter level, BlockPos pos) {
        return dustColor;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        SpreadingHelper.trySpread(level, pos, random, spreadType);
    }

}
