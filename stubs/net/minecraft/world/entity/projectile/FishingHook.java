// Stand-in for Minecraft's FishingHook: the hook a player casts, owned by that player.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FishingHook extends Projectile {
    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        super(EntityType.FISHING_BOBBER, level);
        m_5602_(player);
    }

    @Nullable
    public Player m_37168_() {
        return getOwner() instanceof Player player ? player : null;
    }
}
