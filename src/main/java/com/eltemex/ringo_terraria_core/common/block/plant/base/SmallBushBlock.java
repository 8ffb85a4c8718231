/*
 * Defines a small plant block whose outline is a box narrower and lower than the cell, shifted
 * sideways per position. The constructor forces the XZ offset type and two more Properties
 * settings onto every subclass.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SmallBushBlock extends BushBlock {

    /**
     * The box spans 4 to 12 on x and z and 0 to 10 on y, before any offset is applied.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 10, 12);

    /**
     * The Properties passed in are changed here, so a caller cannot turn off the XZ offset that
     * m_5940_ relies on.
     */
    public SmallBushBlock(Properties properties) {
        super(properties.m_222979_(BlockBehaviour.OffsetType.XZ).m_60955_().m_60966_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Moved by the same offset as the drawn model.
        Vec3 offset = state.m_60824_(level, pos);
        return SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

}
