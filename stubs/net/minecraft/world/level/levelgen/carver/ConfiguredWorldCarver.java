// Stand-in for Minecraft's ConfiguredWorldCarver: only a type (carvers are referred to by key).
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
