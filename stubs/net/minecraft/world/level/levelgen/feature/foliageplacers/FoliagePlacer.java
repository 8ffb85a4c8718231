// Stand-in for Minecraft's FoliagePlacer: a foliage shape, written as JSON.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.data.worldgen.WorldgenJson;

public interface FoliagePlacer extends WorldgenJson {
}
