// Stand-in for Minecraft's NaturalSpawner: the position check for a naturally spawning mob.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;

public final class NaturalSpawner {
    private NaturalSpawner() {}

    // A mob may spawn within 128 blocks of the nearest player (squared distance given) where no block blocks its box.
    public static boolean isValidPositionForMob(ServerLevel level, Mob mob, double distanceSquared) {
        return distanceSquared <= 128.0 * 128.0 && level.m_45772_(mob.m_20191_());
    }
}
