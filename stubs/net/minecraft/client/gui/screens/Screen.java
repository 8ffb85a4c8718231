// Stand-in for Minecraft's Screen: an open menu; only its presence is checked.
package net.minecraft.client.gui.screens;

public class Screen {
}
