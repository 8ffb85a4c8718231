/*
 * Ties a plant block to the value returned by POPBlocks.getVileMushroom(), fetched once when this
 * block is constructed; all behaviour comes from the plant base.
 */
package com.eltemex.ringo_terraria_core.common.block.plant;

import com.eltemex.ringo_terraria_core.common.block.plant.base.POPBlocks;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class VileMushroomBlock extends TerrariaPlantBlock {
    public VileMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties, POPBlocks.getVileMushroom());
    }
}
