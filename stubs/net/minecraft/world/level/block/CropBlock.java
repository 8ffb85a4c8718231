// Stand-in for Minecraft's CropBlock: a bush on farmland that grows through its age values on random ticks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock {
    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.AGE_7);
    }

    public IntegerProperty m_7959_() {
        return BlockStateProperties.AGE_7;
    }

    public int m_7419_() {
        return 7;
    }

    // The crop block's item is its seed (the seed item is the block's item).
    protected ItemLike m_6404_() {
        return this;
    }

    // Picking a crop gives its seed.
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(m_6404_());
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    // No light engine or farmland here: a growing crop gains one age on one random tick in three.
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.m_61143_(m_7959_());
        if (age < m_7419_() && random.m_188503_(3) == 0) {
            level.m_7731_(pos, state.m_61124_(m_7959_(), age + 1), 2);
        }
    }
}
