// Stand-in for Minecraft's CommandSourceStack: who runs a command (entity or none), where, with which permission level; records feedback.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;
    private final int permission;
    /** Feedback sent with sendSuccess and sendFailure, in order. */
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();

    public CommandSourceStack(Entity entity, ServerLevel level, int permission) {
        this.entity = entity;
        this.level = level;
        this.permission = permission;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public void m_81352_(Component message) {
        failures.add(message);
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // The broadcast flag is ignored here. When it is set, Minecraft also tells operators, if
        // the source allows it.
        successes.add(message.get());
    }

    public ServerLevel m_81372_() {
        return level;
    }
}
