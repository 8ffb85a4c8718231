// Stand-in for Minecraft's PlacementModifier: one placement step, held as data and written as JSON.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.data.worldgen.WorldgenJson;

public interface PlacementModifier extends WorldgenJson {
}
