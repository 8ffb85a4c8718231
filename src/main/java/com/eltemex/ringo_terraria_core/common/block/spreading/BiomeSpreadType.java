/*
 * Names the two kinds of spread, corruption and crimson, and ties each to a biome key from
 * RCBiomes, which getBiomeKey returns unchanged.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public enum BiomeSpreadType {
    CORRUPTION(RCBiomes.CORRUPTION),
    CRIMSON(RCBiomes.CRIMSON);

    private final ResourceKey<Biome> biomeKey;

    BiomeSpreadType(ResourceKey<Biome> biomeKey) {
        this.biomeKey = biomeKey;
    }

    public ResourceKey<Biome> getBiomeKey() {
        return biomeKey;
    }
}
