// Stand-in for Minecraft's ServerPlayer: a player on the server, with its server, respawn point and teleports between levels.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    @Nullable
    private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
    }

    @Nullable
    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }

    public void m_9158_(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        this.respawnDimension = pos == null ? Level.f_46428_ : dimension;
        this.respawnPosition = pos;
    }

    /** Into another level: leaves the old one (as changing dimension) and joins the new one at the spot. */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        if (level != f_19853_) {
            remove(RemovalReason.CHANGED_DIMENSION);
            m_146912_();
            f_19853_ = level;
            m_6034_(x, y, z);
            level.m_7967_(this);
        } else {
            m_6021_(x, y, z);
        }
        m_146922_(yRot);
        m_146926_(xRot);
    }
}
