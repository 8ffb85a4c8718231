/*
 * Spreading grass block fixed to the CORRUPTION spread type, with nothing else added.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

public class CorruptGrassBlock extends AbstractSpreadingBlock {
    public CorruptGrassBlock(Properties properties) {
        super(properties, BiomeSpreadType.CORRUPTION);
    }
}
