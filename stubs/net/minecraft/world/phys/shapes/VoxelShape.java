// Stand-in for Minecraft's VoxelShape: a block-local shape kept as a list of boxes (empty = no shape).
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        return new VoxelShape(boxes.stream().map(box -> new AABB(box.f_82288_ + x, box.f_82289_ + y, box.f_82290_ + z,
                box.f_82291_ + x, box.f_82292_ + y, box.f_82293_ + z)).toList());
    }
}
