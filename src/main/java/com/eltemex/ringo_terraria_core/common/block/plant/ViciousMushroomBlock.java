/*
 * Ties a plant block to the value returned by POPBlocks.getViciousMushroom(), fetched once when
 * this block is constructed; all behaviour comes from the plant base.
 */
package com.eltemex.ringo_terraria_core.common.block.plant;

import com.eltemex.ringo_terraria_core.common.block.plant.base.POPBlocks;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class ViciousMushroomBlock extends TerrariaPlantBlock {
    public ViciousMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties, POPBlocks.getViciousMushroom());
    }
}
