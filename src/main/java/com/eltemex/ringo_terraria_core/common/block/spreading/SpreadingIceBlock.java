/*
 * Defines a half-transparent block that answers true to m_6724_ for every state. Its m_213898_
 * only calls trySpread with its fixed spread type and skips the parent's version.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SpreadingIceBlock extends HalfTransparentBlock {

    private final BiomeSpreadType spreadType;

    public SpreadingIceBlock(Properties properties, BiomeSpreadType spreadType) {
        super(properties);
        this.spreadType = spreadType;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        SpreadingHelper.trySpread(level, pos, random, spreadType);
    }

}
