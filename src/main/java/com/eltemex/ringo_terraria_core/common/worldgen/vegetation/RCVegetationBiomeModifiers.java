/*
 * Defines the data-generated biome modifiers that scatter the mod's plants and mushrooms. Each key
 * pairs a biome tag from RCBiomeTags with a placed feature from RCVegetationPlacements. bootstrap
 * looks up the placed-feature and biome registries once and then calls registerPlantModifier for
 * each pair. That method registers a Forge add-features modifier fixed to the vegetal decoration
 * step, so it repeats BiomeModifierHelper's logic without taking a step argument.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.vegetation;

import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;

public class RCVegetationBiomeModifiers {

    /**
     * There are nine keys, and each one is registered by exactly one registerPlantModifier call in
     * bootstrap. A key added here without a matching call produces no modifier.
     */
    public static final ResourceKey<BiomeModifier> DAYBLOOM_MODIFIER = registerKey("daybloom_modifier");
    public static final ResourceKey<BiomeModifier> BLINKROOT_MODIFIER = registerKey("blinkroot_modifier");
    public static final ResourceKey<BiomeModifier> FIREBLOSSOM_MODIFIER = registerKey("fireblossom_modifier");
    public static final ResourceKey<BiomeModifier> MOONGLOW_SURFACE_MODIFIER = registerKey("moonglow_surface_modifier");
    public static final ResourceKey<BiomeModifier> MOONGLOW_CAVE_MODIFIER = registerKey("moonglow_cave_modifier");
    public static final ResourceKey<BiomeModifier> SHIVERTHORN_MODIFIER = registerKey("shiverthorn_modifier");
    public static final ResourceKey<BiomeModifier> WATERLEAF_MODIFIER = registerKey("waterleaf_modifier");
    public static final ResourceKey<BiomeModifier> MUSHROOM_MODIFIER = registerKey("mushroom_modifier");
    public static final ResourceKey<BiomeModifier> GLOWING_MUSHROOM_MODIFIER = registerKey("glowing_mushroom_modifier");

    /**
     * The namespace is hard-coded rather than passed in, so these keys are the same as
     * BiomeModifierHelper would build for ringo_terraria_core.
     */
    public static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(
                ForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name)
        );
    }

    /**
     * Must run in the biome modifier datagen pass. The placed features it refers to are resolved
     * by key, so they have to be registered under the same keys.
     */
    public static void bootstrap(BootstapContext<BiomeModifier> context) {
        // Both lookups are fetched once and shared by all nine registrations.
        // registerPlantModifier's parameters show that the first holds placed features and the
        // second holds biomes.
        var placedFeatures = context.m_255420_(Registries.f_256988_);
        var biomes = context.m_255420_(Registries.f_256952_);

        // Each call links one tag to one placed feature. Moonglow gets two modifiers, surface and
        // cave, so each can target its own tag and placement.
        registerPlantModifier(context, biomes, DAYBLOOM_MODIFIER, RCBiomeTags.IS_DAYBLOOM, placedFeatures, RCVegetationPlacements.DAYBLOOM_PLACED);
        registerPlantModifier(context, biomes, BLINKROOT_MODIFIER, RCBiomeTags.IS_BLINKROOT, placedFeatures, RCVegetationPlacements.BLINKROOT_PLACED);
        registerPlantModifier(context, biomes, FIREBLOSSOM_MODIFIER, RCBiomeTags.IS_FIREBLOSSOM, placedFeatures, RCVegetationPlacements.FIREBLOSSOM_PLACED);
        registerPlantModifier(context, biomes, MOONGLOW_SURFACE_MODIFIER, RCBiomeTags.IS_MOONGLOW_SURFACE, placedFeatures, RCVegetationPlacements.MOONGLOW_SURFACE_PLACED);
        registerPlantModifier(context, biomes, MOONGLOW_CAVE_MODIFIER, RCBiomeTags.IS_MOONGLOW_CAVE, placedFeatures, RCVegetationPlacements.MOONGLOW_CAVE_PLACED);
        registerPlantModifier(context, biomes, SHIVERTHORN_MODIFIER, RCBiomeTags.IS_SHIVERTHORN, placedFeatures, RCVegetationPlacements.SHIVERTHORN_PLACED);
        registerPlantModifier(context, biomes, WATERLEAF_MODIFIER, RCBiomeTags.IS_WATERLEAF, placedFeatures, RCVegetationPlacements.WATERLEAF_PLACED);
        registerPlantModifier(context, biomes, MUSHROOM_MODIFIER, RCBiomeTags.IS_MUSHROOM, placedFeatures, RCVegetationPlacements.MUSHROOM_PLACED);
        registerPlantModifier(context, biomes, GLOWING_MUSHROOM_MODIFIER, RCBiomeTags.IS_GLOWING_MUSHROOM, placedFeatures, RCVegetationPlacements.GLOWING_MUSHROOM_PLACED);
    }

    /**
     * Works like BiomeModifierHelper.registerAddFeature, but the generation step is fixed to
     * VEGETAL_DECORATION, so every plant here is placed during the vegetation pass rather than
     * with ores or structures.
     */
    private static void registerPlantModifier(
            BootstapContext<BiomeModifier> context,
            HolderGetter<Biome> biomes,
            ResourceKey<BiomeModifier> key,
            TagKey<Biome> biomeTag,
            HolderGetter<PlacedFeature> placedFeatures,
            ResourceKey<PlacedFeature> featureKey
    ) {
        // The feature set holds only featureKey, so each modifier adds one placed feature to every
        // biome in biomeTag. A biome that appears in two tags receives both features.
        context.m_255272_(key, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomes.m_254956_(biomeTag),
                HolderSet.m_205809_(placedFeatures.m_255043_(featureKey)),
                GenerationStep.Decoration.VEGETAL_DECORATION
        ));
    }
}
