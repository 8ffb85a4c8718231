// Stand-in for Minecraft's FeatureFlagRegistry: knows the feature flags; the stand-in has no experimental features.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    private final FeatureFlagSet allFlags = new FeatureFlagSet();

    public FeatureFlagSet m_247355_() {
        return allFlags;
    }
}
