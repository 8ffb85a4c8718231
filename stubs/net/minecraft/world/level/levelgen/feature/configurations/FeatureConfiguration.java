// Stand-in for Minecraft's FeatureConfiguration: the configuration of a feature, written as JSON.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.data.worldgen.WorldgenJson;

public interface FeatureConfiguration extends WorldgenJson {
}
