/*
 * Bundles a name and strength with the block properties used for a tree's leaves and sapling.
 */
package com.eltemex.ringo_terraria_core.common.block.wood;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public record LeavesSet(
        String name,
        float strength,
        BlockBehaviour.Properties leavesProps,
        BlockBehaviour.Properties saplingProps
) {
    /**
     * Leaves pass strength / 10 to m_60978_, so strength 2.0 gives 0.2; the sapling properties
     * ignore strength.
     */
    public LeavesSet(String name, float strength) {
        this(
                name,
                strength,
                BlockBehaviour.Properties.m_60926_(Blocks.f_50050_).m_60978_(strength / 10f),
                BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)
        );
    }
}
