// Stand-in for Minecraft's BlockItem: the item form of a block (it becomes the block's item).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    /** Each block's item, as asked by Block.asItem. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String m_5524_() {
        return block.m_7705_();
    }

    public Block m_40614_() {
        return block;
    }

    /** Sets the block's placement state at the context's position when it can survive there. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        if (state == null || !state.m_60710_(context.m_43725_(), context.m_8083_())) return InteractionResult.FAIL;
        context.m_43725_().m_7731_(context.m_8083_(), state, 11);
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}
