// Stand-in for Minecraft's FeatureSize: the minimum size of a tree, written as JSON.
package net.minecraft.world.level.levelgen.feature.featuresize;

import net.minecraft.data.worldgen.WorldgenJson;

public interface FeatureSize extends WorldgenJson {
}
