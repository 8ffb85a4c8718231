/*
 * Builds the data run's worldgen registry set in memory and checks what the bootstraps put in it:
 * the two tree configurations, the herb patches and their placements, the two evil biomes'
 * colours, spawns and vegetation, and the biome modifiers. Every check below reads the same four
 * registry maps taken from the built provider, so a key missing from one map makes a later get
 * return null and the cast or call on it fail. Two helpers unpack a tree's block providers and a
 * biome's vegetal feature keys.
 */
package com.eltemex.ringo_terraria_core.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.common.worldgen.vegetation.RCVegetationPlacements;
import com.eltemex.ringo_terraria_core.core.datagen.RCWorldGenProvider;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers.AddFeaturesBiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The worldgen bootstraps as the data run joins them (RCWorldGenProvider's registry set), built here without writing files. */
class WorldgenBootstrapsTest {

    @Test
    void bootstrapsBuildBiomesTreesHerbsAndModifiers() {
        TestHost.start();
        // The host is started first so that the RCBlocks suppliers compared below resolve; build
        // turns the bootstraps into lookups without writing any file.
        HolderLookup.Provider built = RCWorldGenProvider.BUILDER.build();
        Map<ResourceKey<ConfiguredFeature<?, ?>>, ConfiguredFeature<?, ?>> configured = built.entries(Registries.f_256911_);
        Map<ResourceKey<PlacedFeature>, PlacedFeature> placed = built.entries(Registries.f_256988_);
        Map<ResourceKey<Biome>, Biome> biomes = built.entries(Registries.f_256952_);
        Map<ResourceKey<BiomeModifier>, BiomeModifier> modifiers = built.entries(ForgeRegistries.Keys.BIOME_MODIFIERS);

        // Both trees must use single-state providers: state() casts to the simple provider, so any
        // other provider type fails here with a ClassCastException rather than a mismatch.
        TreeConfiguration ebonwood = (TreeConfiguration) configured.get(RCTreeFeatures.EBONWOOD_TREE).config();
        assertSame(RCBlocks.EBONWOOD.woodBlocks().log().get(), state(ebonwood.trunkProvider()));
        assertSame(RCBlocks.EBONWOOD.leavesBlocks().leaves().get(), state(ebonwood.foliageProvider()));
        TreeConfiguration shadewood = (TreeConfiguration) configured.get(RCTreeFeatures.SHADEWOOD_TREE).config();
        assertSame(RCBlocks.SHADEWOOD.woodBlocks().log().get(), state(shadewood.trunkProvider()));
        assertSame(RCBlocks.SHADEWOOD.leavesBlocks().leaves().get(), state(shadewood.foliageProvider()));

        // Every placed feature points at a registered configured feature; each herb "x_placed" at "x", whose patch places x.
        assertEquals(14, configured.size());
        // The placed count equals the configured count, yet only keys ending in "_placed" get the
        // herb checks; the others, such as the tree placements, are checked only for pointing at a
        // registered configured feature.
        assertEquals(14, placed.size());
        placed.forEach((key, feature) -> {
            ResourceKey<?> target = feature.feature().unwrapKey().orElseThrow();
            // assertSame needs the placed feature's holder to carry the very object stored in the
            // configured map, not an equal copy.
            assertSame(feature.feature().value(), configured.get(target), key.toString());
            String name = key.location().m_135815_();
            if (!name.endsWith("_placed")) return;
            // Example: "daybloom_placed" must target "daybloom"; replace strips every "_placed" in
            // the name, not just the suffix.
            assertEquals(name.replace("_placed", ""), target.location().m_135815_());
            var patch = (RandomPatchConfiguration) configured.get(target).config();
            // Unwraps two levels: the patch's own placed feature, then that feature's configured
            // feature, whose simple block config gives the block placed.
            var block = state(((SimpleBlockConfiguration) patch.feature().value().feature().value().config()).toPlace());
            // The block's registry path must prefix the placed name, so "daybloom_placed" passes
            // for a block whose path is "daybloom".
            assertTrue(name.startsWith(ForgeRegistries.BLOCKS.getKey(block).m_135815_()), name);
        });

        // Waterleaf's heightmap step comes after its height range, so each attempt ends on the surface.
        List<PlacementModifier> waterleaf = placed.get(RCVegetationPlacements.WATERLEAF_PLACED).placement();
        // indexOf compares positions in the modifier list; a missing heightmap step gives -1 and
        // fails, and a missing height range throws from orElseThrow.
        assertTrue(waterleaf.indexOf(PlacementUtils.f_195353_) > waterleaf.indexOf(waterleaf.stream()
                .filter(HeightRangePlacement.class::isInstance).findFirst().orElseThrow()));

        Biome corruption = biomes.get(RCBiomes.CORRUPTION);
        assertEquals(0x252035, corruption.specialEffects().skyColor());
        assertEquals(0x6B5585, corruption.specialEffects().grassColor());
        // The monster list is compared in order, so reordering the spawners fails the test even
        // with the same entity types.
        assertEquals(List.of(EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20509_),
                corruption.mobSettings().spawners().get(MobCategory.MONSTER).stream().map(MobSpawnSettings.SpawnerData::type).toList());
        // Vegetation order is checked too: the trees come before the two herbs.
        assertEquals(List.of(RCPlacedFeatures.EBONWOOD_TREES, RCVegetationPlacements.DEATHWEED_PLACED, RCVegetationPlacements.VILE_MUSHROOM_PLACED),
                vegetation(corruption));
        Biome crimson = biomes.get(RCBiomes.CRIMSON);
        assertEquals(0x3A1818, crimson.specialEffects().skyColor());
        assertEquals(List.of(EntityType.f_20501_, EntityType.f_20479_, EntityType.f_20554_),
                crimson.mobSettings().spawners().get(MobCategory.MONSTER).stream().map(MobSpawnSettings.SpawnerData::type).toList());
        assertEquals(List.of(RCPlacedFeatures.SHADEWOOD_TREES, RCVegetationPlacements.DEATHWEED_PLACED, RCVegetationPlacements.VICIOUS_MUSHROOM_PLACED),
                vegetation(crimson));
        // Every vegetal feature of every built biome must be a placed feature in this same set, so
        // a biome naming a key that no bootstrap registers fails.
        biomes.values().forEach(biome -> vegetation(biome).forEach(key -> assertTrue(placed.containsKey(key), key.toString())));

        // Each "x_modifier" adds "x_placed" to the biomes of the tag "is_x".
        assertEquals(9, modifiers.size());
        // Example: "daybloom_modifier" gives the name "daybloom", so its biome tag must be
        // "is_daybloom" and its only feature "daybloom_placed".
        modifiers.forEach((key, modifier) -> {
            String name = key.location().m_135815_().replace("_modifier", "");
            var add = (AddFeaturesBiomeModifier) modifier;
            // The casts require the biomes to be given as a named tag and the features as a direct
            // list; any other holder set kind throws.
            assertEquals("is_" + name, ((HolderSet.Named<Biome>) add.biomes()).key().location().m_135815_());
            var features = ((HolderSet.Direct<PlacedFeature>) add.features()).contents();
            assertEquals(List.of(name + "_placed"), features.stream().map(h -> h.unwrapKey().orElseThrow().location().m_135815_()).toList());
            // The modifier's feature holder must hold the same object that the placed map has
            // under its key.
            assertSame(placed.get(features.get(0).unwrapKey().orElseThrow()), features.get(0).value());
            assertEquals(GenerationStep.Decoration.VEGETAL_DECORATION, add.step());
        });
    }

    private static Block state(BlockStateProvider provider) {
        // Returns the block of the provider's one state; any provider other than the simple one
        // throws on the cast.
        return ((BlockStateProvider.Simple) provider).state().m_60734_();
    }

    /**
     * Reads the biome's vegetal decoration step; every holder must carry a key, since orElseThrow
     * fails on a holder without one.
     */
    private static List<ResourceKey<PlacedFeature>> vegetation(Biome biome) {
        return biome.generationSettings().features().get(GenerationStep.Decoration.VEGETAL_DECORATION).stream()
                .map(h -> h.unwrapKey().orElseThrow()).toList();
    }
}
