// Stand-in for Minecraft's BlockStateProperties: the shared block state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61451_ = BooleanProperty.m_61465_("snowy");
    public static final BooleanProperty PERSISTENT = BooleanProperty.m_61465_("persistent");
    public static final IntegerProperty f_61406_ = IntegerProperty.m_61631_("age", 0, 2);
    public static final IntegerProperty AGE_7 = IntegerProperty.m_61631_("age", 0, 7);
    public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, 8);
    public static final IntegerProperty DISTANCE = IntegerProperty.m_61631_("distance", 1, 7);
    public static final DirectionProperty f_61372_ = DirectionProperty.m_156003_("facing", Direction.values());
    /**
     * Minecraft lists these in north, east, south, west order, so states using this property come
     * out in a different order.
     */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.m_61587_("axis", Direction.Axis.class);
}
