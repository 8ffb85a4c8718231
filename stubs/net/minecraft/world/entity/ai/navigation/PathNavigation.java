// Stand-in for Minecraft's PathNavigation: where a mob has been told to walk; the stand-in finds no paths, it keeps the target.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    @Nullable
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob) {
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean m_26571_() {
        return target == null;
    }

    @Nullable
    public Vec3 getTarget() {
        return target;
    }

    public double getSpeedModifier() {
        return speedModifier;
    }
}
