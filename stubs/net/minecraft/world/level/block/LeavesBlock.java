// Stand-in for Minecraft's LeavesBlock: leaves keep their distance to the nearest log and decay at 7 unless persistent.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LeavesBlock extends Block {
    public static final IntegerProperty f_54418_ = BlockStateProperties.DISTANCE;
    public static final BooleanProperty f_54419_ = BlockStateProperties.PERSISTENT;

    public LeavesBlock(Properties properties) {
        super(properties);
        // No waterlogged property is registered here, unlike Minecraft's leaves, which add one
        // beside distance and persistent.
        m_49959_(f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54418_, f_54419_);
    }

    protected boolean decaying(BlockState state) {
        return !state.m_61143_(f_54419_) && state.m_61143_(f_54418_) == 7;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return decaying(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Decaying leaves are removed here with no drops, unlike Minecraft, which drops the
        // leaves' loot before removing them.
        if (decaying(state)) level.m_7471_(pos, false);
    }

    // Stands in for the neighbour updates of the host: placed leaves work out their distance on the next tick.
    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!level.f_46443_) level.m_186460_(pos, this, 1);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, state.m_61124_(f_54418_, distanceAt(level, pos)), 3);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(f_54419_, true).m_61124_(f_54418_, distanceAt(context.m_43725_(), context.m_8083_()));
    }

    private static int distanceAt(BlockGetter level, BlockPos pos) {
        int distance = 7;
        for (Direction direction : Direction.values()) {
            BlockState neighbour = level.m_8055_(pos.m_121945_(direction));
            if (neighbour.m_204336_(BlockTags.f_13106_)) return 1;
            if (neighbour.m_61138_(f_54418_)) distance = Math.min(distance, neighbour.m_61143_(f_54418_) + 1);
        }
        return distance;
    }
}
