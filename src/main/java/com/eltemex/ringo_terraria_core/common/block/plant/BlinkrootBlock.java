/*
 * Defines a plant block whose every state gives off light level 6, with all other behaviour from
 * the plant base and POPBlocks.BLINKROOT.
 */
package com.eltemex.ringo_terraria_core.common.block.plant;

import com.eltemex.ringo_terraria_core.common.block.plant.base.POPBlocks;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlinkrootBlock extends TerrariaPlantBlock {
    public BlinkrootBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60953_(state -> 6), POPBlocks.BLINKROOT);
    }
}
