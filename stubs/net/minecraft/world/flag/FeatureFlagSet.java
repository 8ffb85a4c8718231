// Stand-in for Minecraft's FeatureFlagSet: the set of enabled experimental features (the stand-in has none).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
