/*
 * Makes a crop block that copies its Properties from Blocks.f_50092_, grows through AGE up to the
 * value 2 returned by m_7419_, and gives the item from the supplied Supplier as its seed.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.crop;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TerrariaHerbCropBlock extends CropBlock {

    public static final IntegerProperty AGE = BlockStateProperties.f_61406_;

    /**
     * Resolved on every m_6404_ call, so the item need not exist yet when the block is
     * constructed.
     */
    private final Supplier<Item> seedItem;

    public TerrariaHerbCropBlock(Supplier<Item> seed) {
        super(Properties.m_60926_(Blocks.f_50092_));
        this.seedItem = seed;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Only AGE is added, without calling super; a subclass that adds properties must call this
        // method to keep AGE.
        builder.m_61104_(AGE);
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 2;
    }

    @Override
    protected ItemLike m_6404_() {
        return seedItem.get();
    }

}
