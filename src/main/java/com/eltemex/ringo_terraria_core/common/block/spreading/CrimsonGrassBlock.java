/*
 * Spreading grass block fixed to the CRIMSON spread type, with nothing else added.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

public class CrimsonGrassBlock extends AbstractSpreadingBlock {
    public CrimsonGrassBlock(Properties properties) {
        super(properties, BiomeSpreadType.CRIMSON);
    }
}
