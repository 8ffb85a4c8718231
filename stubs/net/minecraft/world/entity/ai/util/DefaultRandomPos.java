// Stand-in for Minecraft's DefaultRandomPos: picks a spot for a mob to walk to.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    /** A spot the given horizontal distance from the mob, straight away from the point (no path check); null when the mob stands on it. */
    @Nullable
    public static Vec3 m_148407_(PathfinderMob mob, int horizontalDistance, int verticalDistance, Vec3 awayFrom) {
        Vec3 away = new Vec3(mob.m_20185_() - awayFrom.f_82479_, 0, mob.m_20189_() - awayFrom.f_82481_).m_82541_();
        if (away.equals(Vec3.f_82478_)) return null;
        return mob.m_20182_().m_82549_(away.m_82490_(horizontalDistance));
    }
}
