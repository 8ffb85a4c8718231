package com.eltemex.ringo_terraria_core;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLauncher;

/** Starts the mod once through the stand-in loader, as the README's start does, and builds server levels with players. */
public final class TestHost {

    private TestHost() {}

    public static void start() {
        StandInLauncher.start(Dist.CLIENT);
    }

    public static ServerLevel overworld() {
        start();
        return new ServerLevel(new MinecraftServer(), Level.f_46428_);
    }

    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }
}
