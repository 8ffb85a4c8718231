/*
 * Defines a plant block whose every state gives off light level 7, with all other behaviour from
 * the plant base and POPBlocks.GLOWING_MUSHROOM.
 */
package com.eltemex.ringo_terraria_core.common.block.plant;

import com.eltemex.ringo_terraria_core.common.block.plant.base.POPBlocks;
import com.eltemex.ringo_terraria_core.common.block.plant.base.TerrariaPlantBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class GlowingMushroomBlock extends TerrariaPlantBlock {
    public GlowingMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60953_(state -> 7), POPBlocks.GLOWING_MUSHROOM);
    }
}
