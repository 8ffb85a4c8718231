// Stand-in for Minecraft's TrunkPlacer: a trunk shape, written as JSON.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import net.minecraft.data.worldgen.WorldgenJson;

public interface TrunkPlacer extends WorldgenJson {
}
