/*
 * Bundles a name and strength with the block properties for a tree's log, wood, both stripped
 * forms and planks.
 */
package com.eltemex.ringo_terraria_core.common.block.wood;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

public record WoodSet(
        String name,
        float strength,
        BlockBehaviour.Properties logProps,
        BlockBehaviour.Properties woodProps,
        BlockBehaviour.Properties strippedLogProps,
        BlockBehaviour.Properties strippedWoodProps,
        BlockBehaviour.Properties planksProps
) {
    /**
     * Each of the five properties is made by m_60926_ from a different Blocks entry and passes the
     * full strength to m_60978_. Strength 2.0 gives 2.0 for all five, ten times what LeavesSet
     * gives its leaves.
     */
    public WoodSet(String name, float strength) {
        this(
                name,
                strength,
                BlockBehaviour.Properties.m_60926_(Blocks.f_49999_).m_60978_(strength),
                BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_60978_(strength),
                BlockBehaviour.Properties.m_60926_(Blocks.f_50010_).m_60978_(strength),
                BlockBehaviour.Properties.m_60926_(Blocks.f_50044_).m_60978_(strength),
                BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60978_(strength)
        );
    }
}
