/*
 * A stone block that carries a fixed BiomeSpreadType and delegates each m_213898_ call to
 * SpreadingHelper.trySpread.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SpreadingStoneBlock extends Block {

    private final BiomeSpreadType spreadType;

    public SpreadingStoneBlock(BlockBehaviour.Properties properties, BiomeSpreadType spreadType) {
        super(properties);
        this.spreadType = spreadType;
    }

    public BiomeSpreadType getSpreadType() {
        return spreadType;
    }

    /**
     * Does nothing itself: the level, position, random source and this block's stored type go
     * straight to SpreadingHelper.trySpread, and the state argument is not used.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        SpreadingHelper.trySpread(level, pos, random, spreadType);
    }
}
