/*
 * Declares the world-generation entries that are written out as datapack data for the mod. BUILDER
 * attaches bootstrap callbacks to four registries: tree and vegetation features, their placements,
 * biomes, and Forge biome modifiers. The constructor passes BUILDER and the lookup to the Forge
 * provider, which runs the callbacks and writes the resulting entries.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.common.worldgen.RCPlacedFeatures;
import com.eltemex.ringo_terraria_core.common.worldgen.RCTreeFeatures;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.common.worldgen.vegetation.RCVegetationBiomeModifiers;
import com.eltemex.ringo_terraria_core.common.worldgen.vegetation.RCVegetationFeatures;
import com.eltemex.ringo_terraria_core.common.worldgen.vegetation.RCVegetationPlacements;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class RCWorldGenProvider extends DatapackBuiltinEntriesProvider {

    /**
     * Each of the first two registries gets one callback that runs two bootstraps in turn, so tree
     * and vegetation entries land in the same registry context.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_256911_, context -> {
                RCTreeFeatures.bootstrap(context);
                RCVegetationFeatures.bootstrap(context);
            })
            .m_254916_(Registries.f_256988_, context -> {
                RCPlacedFeatures.bootstrap(context);
                RCVegetationPlacements.bootstrap(context);
            })
            .m_254916_(Registries.f_256952_, RCBiomes::bootstrap)
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, RCVegetationBiomeModifiers::bootstrap);

    public RCWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
        // Only entries under the ringo_terraria_core namespace are generated.
        super(output, lookup, BUILDER, Set.of("ringo_terraria_core"));
    }
}
