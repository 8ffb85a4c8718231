// Stand-in for Forge's BiomeModifier: a biome change held as data and written as JSON.
package net.minecraftforge.common.world;

import net.minecraft.data.worldgen.WorldgenJson;

public interface BiomeModifier extends WorldgenJson {
}
