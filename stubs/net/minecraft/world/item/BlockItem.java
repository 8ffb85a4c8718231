// Stand-in for Minecraft's BlockItem: the item form of a block (it becomes the block's item).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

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
}
