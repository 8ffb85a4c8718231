/*
 * Builds Forge add-features biome modifiers in a datagen bootstrap context, where every biome in a
 * tag gets one placed feature at a chosen generation step. An instance binds a mod id, so the keys
 * it makes and the registrations that use them share that namespace. The static registerAddFeature
 * does the same work for callers that pass the mod id and the modifier name directly.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.util;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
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

public class BiomeModifierHelper {

    /**
     * Namespace for every key that registerKey builds; it is fixed when the helper is constructed.
     */
    private final String modId;

    public BiomeModifierHelper(String modId) {
        this.modId = modId;
    }

    /**
     * Only builds a key in Forge's biome modifier registry under modId; nothing is registered
     * until the key is passed to registerAddFeature.
     */
    public ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.m_135785_(
                ForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath(modId, name)
        );
    }

    /**
     * Registers the modifier under modifierKey. The biome tag and the placed key are looked up
     * through the given getters, and the feature set holds only placedKey, so the modifier adds
     * exactly one feature to every biome in biomeTag during the generation step.
     */
    public void registerAddFeature(
            BootstapContext<BiomeModifier> context,
            HolderGetter<PlacedFeature> placedFeatureLookup,
            HolderGetter<Biome> biomeLookup,
            ResourceKey<BiomeModifier> modifierKey,
            TagKey<Biome> biomeTag,
            ResourceKey<PlacedFeature> placedKey,
            GenerationStep.Decoration generation
    ) {
        context.m_255272_(modifierKey, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomeLookup.m_254956_(biomeTag),
                HolderSet.m_205809_(placedFeatureLookup.m_255043_(placedKey)),
                generation
        ));
    }

    /**
     * Static form that builds the key from modId and name itself, so no helper instance is needed.
     * The result is the same as calling registerKey and then the instance registerAddFeature.
     */
    public static void registerAddFeature(
            BootstapContext<BiomeModifier> context,
            String modId,
            String name,
            HolderGetter<PlacedFeature> placedFeatureLookup,
            HolderGetter<Biome> biomeLookup,
            TagKey<Biome> biomeTag,
            ResourceKey<PlacedFeature> placedKey,
            GenerationStep.Decoration generation
    ) {
        ResourceKey<BiomeModifier> key = ResourceKey.m_135785_(
                ForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath(modId, name)
        );
        // The body matches the instance method; only the key's origin differs.
        context.m_255272_(key, new ForgeBiomeModifiers.AddFeaturesBiomeModifier(
                biomeLookup.m_254956_(biomeTag),
                HolderSet.m_205809_(placedFeatureLookup.m_255043_(placedKey)),
                generation
        ));
    }
}
