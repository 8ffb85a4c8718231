// Stand-in for Minecraft's BlockState: a block with one value per property; behaviour is asked of the block.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.extensions.IForgeBlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** States are made once per value combination by the block's StateDefinition, so == compares them. */
public class BlockState implements IForgeBlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
        this.block = block;
        this.values = values;
        this.table = table;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(ForgeRegistries.BLOCKS.getKey(block));
    }

    public Map<Property<?>, Comparable<?>> m_61148_() {
        return values;
    }

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        BlockState state = table.get(changed);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        return state;
    }

    public boolean m_60795_() {
        return block instanceof AirBlock;
    }

    public FluidState m_60819_() {
        return block.m_5888_(this);
    }

    public int m_60791_() {
        return block.f_60439_.lightEmission.applyAsInt(this);
    }

    public boolean m_60823_() {
        return block.m_6724_(this);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public int m_60739_(BlockGetter level, BlockPos pos) {
        return block.m_7753_(this, level, pos);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return block.m_5939_(this, level, pos, CollisionContext.m_82749_());
    }

    // A face is sturdy when the block collides as a full cube.
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // The face argument is ignored here, and only the very full-cube shape instance counts.
        // Minecraft tests just the given face of the block's support shape, so a bottom slab's
        // lower face is sturdy there but not here.
        return m_60812_(level, pos) == Shapes.m_83144_();
    }

    public boolean m_280555_() {
        return block.f_60439_.hasCollision && !m_60795_();
    }

    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return block.m_6378_(this, level, pos, direction);
    }

    // An offset block shifts by up to a quarter block in x and z (XYZ: and down by up to a fifth), the same for each column.
    public Vec3 m_60824_(BlockGetter level, BlockPos pos) {
        BlockBehaviour.OffsetType type = block.f_60439_.offsetType;
        if (type == BlockBehaviour.OffsetType.NONE) return Vec3.f_82478_;
        // These offsets come from java.util.Random seeded with the packed column position, so they
        // differ from Minecraft's. Minecraft reads four-bit fields of a position hash and clamps
        // the result to the block's maximum offset.
        Random random = new Random(BlockPos.m_121882_(pos.m_123341_(), 0, pos.m_123343_()));
        return new Vec3((random.nextDouble() - 0.5) * 0.5, type == BlockBehaviour.OffsetType.XYZ ? -random.nextDouble() * 0.2 : 0,
                (random.nextDouble() - 0.5) * 0.5);
    }

    @Override
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue()).sorted().collect(Collectors.joining(","));
        return "Block{" + ForgeRegistries.BLOCKS.getKey(block) + "}" + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
