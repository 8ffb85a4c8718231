/*
 * Builds the placed-feature entries for the mod's plants and mushrooms. Each static key pairs the
 * "ringo_terraria_core" namespace with a name. bootstrap matches each key to the same-named
 * configured feature in RCVegetationFeatures and attaches a list of placement modifiers. Three
 * helpers supply the shared lists: a surface list, an underground list fixed between heights -64
 * and 32, and a rarity-gated list. The waterleaf entry builds its own list inline. Every entry
 * resolves its feature through the lookup that bootstrap fetches at its start, so the context must
 * provide configured features.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.vegetation;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class RCVegetationPlacements {
    
    /**
     * Keys are built during class initialisation. The string becomes the path of the
     * ResourceLocation, so "daybloom_placed" yields ringo_terraria_core:daybloom_placed, and
     * renaming it changes the entry's id.
     */
    public static final ResourceKey<PlacedFeature> DAYBLOOM_PLACED = registerKey("daybloom_placed");
    public static final ResourceKey<PlacedFeature> BLINKROOT_PLACED = registerKey("blinkroot_placed");
    public static final ResourceKey<PlacedFeature> DEATHWEED_PLACED = registerKey("deathweed_placed");
    public static final ResourceKey<PlacedFeature> FIREBLOSSOM_PLACED = registerKey("fireblossom_placed");
    public static final ResourceKey<PlacedFeature> MOONGLOW_SURFACE_PLACED = registerKey("moonglow_surface_placed");
    public static final ResourceKey<PlacedFeature> MOONGLOW_CAVE_PLACED = registerKey("moonglow_cave_placed");
    public static final ResourceKey<PlacedFeature> SHIVERTHORN_PLACED = registerKey("shiverthorn_placed");
    public static final ResourceKey<PlacedFeature> WATERLEAF_PLACED = registerKey("waterleaf_placed");
    
    /**
     * All four mushroom entries use createSurfacePlacement in bootstrap, with counts of 3 for the
     * plain and glowing mushrooms and 2 for the other two.
     */
    public static final ResourceKey<PlacedFeature> MUSHROOM_PLACED = registerKey("mushroom_placed");
    public static final ResourceKey<PlacedFeature> VILE_MUSHROOM_PLACED = registerKey("vile_mushroom_placed");
    public static final ResourceKey<PlacedFeature> VICIOUS_MUSHROOM_PLACED = registerKey("vicious_mushroom_placed");
    public static final ResourceKey<PlacedFeature> GLOWING_MUSHROOM_PLACED = registerKey("glowing_mushroom_placed");
    
    /**
     * The namespace is fixed, so only the path varies between keys. The registry argument is the
     * same for every key, so all keys belong to one registry.
     */
    public static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, 
            ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }
    
    /**
     * Fetches the configured-feature lookup once and reuses it for every entry. Each call to
     * context.m_255272_ pairs a key from this class with a new PlacedFeature. Each PlacedFeature
     * holds the matching RCVegetationFeatures holder and an immutable modifier list.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = 
            context.m_255420_(Registries.f_256911_);
        
        // A count of 3 runs the rest of the modifier chain three times, so daybloom gets up to
        // three surface positions, each filtered by biome.
        context.m_255272_(DAYBLOOM_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.DAYBLOOM),
            createSurfacePlacement(3)
        ));
        
        // Blinkroot gets 40 attempts per run, far more than the 2 used for the cave moonglow.
        // Underground positions are spread over a 97-block height band, from -64 to 32 inclusive.
        context.m_255272_(BLINKROOT_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.BLINKROOT),
            createUndergroundPlacement(40)
        ));
        
        context.m_255272_(DEATHWEED_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.DEATHWEED),
            createSurfacePlacement(2)
        ));
        
        // The argument here is a rarity value, not a count. The chain passes through RarityFilter,
        // which on average lets about one run in two through, and then produces a single position
        // rather than several.
        context.m_255272_(FIREBLOSSOM_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.FIREBLOSSOM),
            createNetherPlacement(2)
        ));
        
        context.m_255272_(MOONGLOW_SURFACE_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.MOONGLOW_SURFACE),
            createSurfacePlacement(2)
        ));
        
        // Uses a separate configured feature from the surface moonglow. This entry takes the
        // underground list, so its positions keep the height chosen between -64 and 32.
        context.m_255272_(MOONGLOW_CAVE_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.MOONGLOW_CAVE),
            createUndergroundPlacement(2)
        ));
        
        context.m_255272_(SHIVERTHORN_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.SHIVERTHORN),
            createSurfacePlacement(2)
        ));
        
        // Built inline: the count, square and third steps that createSurfacePlacement uses, with a
        // height range of 55 to 100 ahead of the third (heightmap) step, which then puts each
        // attempt on the surface.
        context.m_255272_(WATERLEAF_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.WATERLEAF),
            List.of(
                CountPlacement.m_191628_(2),
                InSquarePlacement.m_191715_(),
                HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(55), VerticalAnchor.m_158922_(100)),
                PlacementUtils.f_195353_,
                BiomeFilter.m_191561_()
            )
        ));
        
        context.m_255272_(MUSHROOM_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.MUSHROOM),
            createSurfacePlacement(3)
        ));
        
        context.m_255272_(VILE_MUSHROOM_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.VILE_MUSHROOM),
            createSurfacePlacement(2)
        ));
        
        context.m_255272_(VICIOUS_MUSHROOM_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.VICIOUS_MUSHROOM),
            createSurfacePlacement(2)
        ));
        
        context.m_255272_(GLOWING_MUSHROOM_PLACED, new PlacedFeature(
            configuredFeatures.m_255043_(RCVegetationFeatures.GLOWING_MUSHROOM),
            createSurfacePlacement(3)
        ));
    }
    
    /**
     * Modifier order matters. The count comes first so that every copy is scattered and moved
     * independently, and the biome filter comes last so that it judges each final position.
     */
    private static List<PlacementModifier> createSurfacePlacement(int count) {
        return List.of(
            CountPlacement.m_191628_(count),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195353_,
            BiomeFilter.m_191561_()
        );
    }
    
    /**
     * No step in this list moves a position to the ground. The height chosen between -64 and 32 is
     * kept as is.
     */
    private static List<PlacementModifier> createUndergroundPlacement(int count) {
        return List.of(
            CountPlacement.m_191628_(count),
            InSquarePlacement.m_191715_(),
            HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(32)),
            BiomeFilter.m_191561_()
        );
    }
    
    /**
     * The parameter feeds RarityFilter instead of a count, so each run yields at most one
     * position. A larger value makes the feature rarer: 4 would pass about one run in four.
     */
    private static List<PlacementModifier> createNetherPlacement(int chance) {
        return List.of(
            RarityFilter.m_191900_(chance),
            InSquarePlacement.m_191715_(),
            PlacementUtils.f_195356_,
            BiomeFilter.m_191561_()
        );
    }
}
