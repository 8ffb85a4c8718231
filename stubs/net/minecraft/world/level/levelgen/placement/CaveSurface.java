// Stand-in for Minecraft's CaveSurface: the side (floor or ceiling) a surface rule's stone depth is counted from.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
    CEILING, FLOOR
}
