/*
 * Defines a plant block that adds nothing to the plant base, only tying it to the
 * POPBlocks.FIREBLOSSOM entry passed to the superclass.
 */
package com.eltemex.ringo_terraria_core.common.block.plant;

import com.eltemex.ringo_terraria_core.common.block.plant.base.POPBlocks;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FireblossomBlock extends TerrariaPlantBlock {
    public FireblossomBlock(BlockBehaviour.Properties properties) {
        super(properties, POPBlocks.FIREBLOSSOM);
    }
}
