// Stand-in for Minecraft's Minecraft client: one instance holding the player, level, options and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final LevelRenderer f_91060_ = new LevelRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private int rightClickDelay;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    /**
     * Only the entity's own glowing flag counts here; Minecraft also outlines players for a
     * spectator holding the spectator outlines key.
     */
    public boolean shouldEntityAppearGlowing(Entity entity) {
        return entity.m_142065_();
    }
}
