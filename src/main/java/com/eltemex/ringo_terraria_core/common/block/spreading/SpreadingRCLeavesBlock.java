/*
 * Adds spreading of a fixed BiomeSpreadType to RCLeavesBlock while keeping the parent's m_213898_
 * behaviour.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import com.eltemex.ringo_terraria_core.common.block.wood.RCLeavesBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 会扩散的树叶方块
 */
public class SpreadingRCLeavesBlock extends RCLeavesBlock {

    private final BiomeSpreadType spreadType;

    public SpreadingRCLeavesBlock(Properties props, BiomeSpreadType spreadType) {
        super(props);
        this.spreadType = spreadType;
    }

    public BiomeSpreadType getSpreadType() {
        return spreadType;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent runs first. trySpread then runs even if that call changed or removed the
        // block at pos, since it uses pos only as a centre.
        super.m_213898_(state, level, pos, random);
        SpreadingHelper.trySpread(level, pos, random, spreadType);
    }
}
