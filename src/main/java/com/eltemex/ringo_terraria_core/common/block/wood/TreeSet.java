/*
 * Pairs the wood and leaves handles returned for one registered tree.
 */
package com.eltemex.ringo_terraria_core.common.block.wood;

public record TreeSet(
        WoodRegistry.WoodBlocks woodBlocks,
        WoodRegistry.LeavesBlocks leavesBlocks
) {}
