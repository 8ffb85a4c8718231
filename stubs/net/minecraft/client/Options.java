// Stand-in for Minecraft's Options: the jump and sneak keys.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping();
    public final KeyMapping f_92090_ = new KeyMapping();
}
