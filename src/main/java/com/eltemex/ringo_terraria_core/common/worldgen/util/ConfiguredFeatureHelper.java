/*
 * Registers configured features (a feature paired with its configuration) into a datagen bootstrap
 * context, under keys namespaced by a mod id. The instance form keeps the mod id for repeated use,
 * while the static register builds the key inline from modId and name.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class ConfiguredFeatureHelper {

    private final String modId;

    public ConfiguredFeatureHelper(String modId) {
        this.modId = modId;
    }

    /**
     * The key is typed for configured features and lives under modId, for example modId:name.
     */
    public ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(
                Registries.f_256911_,
                ResourceLocation.fromNamespaceAndPath(modId, name)
        );
    }

    /**
     * The generic bounds tie the configuration type to the feature, so a mismatched feature and
     * configuration fail to compile instead of failing when the world loads.
     */
    public <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            BootstapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key,
            F feature,
            FC configuration
    ) {
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }

    /**
     * Same as registerKey followed by the instance register, for one-off calls with an explicit
     * mod id.
     */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            BootstapContext<ConfiguredFeature<?, ?>> context,
            String modId,
            String name,
            F feature,
            FC configuration
    ) {
        ResourceKey<ConfiguredFeature<?, ?>> key = ResourceKey.m_135785_(
                Registries.f_256911_,
                ResourceLocation.fromNamespaceAndPath(modId, name)
        );
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
