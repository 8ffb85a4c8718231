package com.eltemex.ringo_terraria_core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.network.simple.SimpleChannel;

/** Starts the mod once through the stand-in loader, as the README's start does, and builds server levels with players. */
public final class TestHost {

    private TestHost() {}

    public static void start() {
        StandInLauncher.start(Dist.CLIENT);
    }

    /** Loads the mod's configs from the files in dir (defaults where a file or key is missing), as a config load does. */
    public static void loadConfigs(java.nio.file.Path dir) {
        for (net.minecraftforge.fml.config.ModConfig config : StandInLauncher.context.configs) {
            config.load(dir);
            StandInLauncher.modBus.post(new net.minecraftforge.fml.event.config.ModConfigEvent.Loading(config));
        }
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

    /** A plain mob of the given vanilla type (the stand-in has no class for it) that has joined the level. */
    public static Mob mob(ServerLevel level, EntityType<Mob> type, double x, double y, double z) {
        Mob mob = new Mob(type, level) {};
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    /** Connects the in-process client as this server player: its LocalPlayer, in a ClientLevel, is the client's player. */
    public static LocalPlayer client(ServerPlayer player) {
        SimpleChannel.clientPlayer = player;
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel(player.m_9236_().m_46472_());
        mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        return mc.f_91074_;
    }

    /** A client (see client) whose LocalPlayer stands at x, y, z in its ClientLevel. */
    public static LocalPlayer localPlayer(double x, double y, double z) {
        LocalPlayer player = client(player(overworld(), x, y, z));
        player.m_6034_(x, y, z);
        player.m_9236_().m_7967_(player);
        return player;
    }

    /** Puts the client singleton back as the start left it: no player, level or screen, keys up. */
    public static void disconnect() {
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = null;
        mc.f_91073_ = null;
        mc.f_91080_ = null;
        mc.f_91066_.f_92089_.setDown(false);
        mc.f_91066_.f_92090_.setDown(false);
        SimpleChannel.clientPlayer = null;
    }
}
