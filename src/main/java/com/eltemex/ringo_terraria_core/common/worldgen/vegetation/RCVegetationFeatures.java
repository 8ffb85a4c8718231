/*
 * Builds the configured features for the mod's plants and mushrooms in a datagen bootstrap. Each
 * key names a random patch that tries several positions around a placement origin and puts one
 * block state at each of them. createPlantPatch sets a narrow surface spread, and
 * createPlantPatchCave sets a wider, denser spread that also carries an extra block predicate.
 * bootstrap chooses one of these shapes and a try count for each plant, and all keys are built in
 * the ringo_terraria_core namespace.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.vegetation;

import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class RCVegetationFeatures {

    /**
     * There are twelve keys, and bootstrap registers each one exactly once. The surface and cave
     * moonglow keys get identical configurations there.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> DAYBLOOM = registerKey("daybloom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLINKROOT = registerKey("blinkroot");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEATHWEED = registerKey("deathweed");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FIREBLOSSOM = registerKey("fireblossom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOONGLOW_SURFACE = registerKey("moonglow_surface");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOONGLOW_CAVE = registerKey("moonglow_cave");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SHIVERTHORN = registerKey("shiverthorn");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WATERLEAF = registerKey("waterleaf");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MUSHROOM = registerKey("mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VILE_MUSHROOM = registerKey("vile_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> VICIOUS_MUSHROOM = registerKey("vicious_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GLOWING_MUSHROOM = registerKey("glowing_mushroom");

    /**
     * The namespace is hard-coded, and the keys are typed for configured features, for example
     * ringo_terraria_core:daybloom.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(
                Registries.f_256911_,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name)
        );
    }

    /**
     * Every entry uses the same patch feature with a single-block inner feature. Only the block
     * state, the try count and, for blinkroot, the cave shape vary, and each block state comes
     * from the matching RCBlocks entry through get().
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        context.m_255272_(DAYBLOOM, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.DAYBLOOM.get().m_49966_())
        ));
        // Blinkroot is the only plant that uses the cave shape. With tries 3 it becomes 9 tries
        // over a wider range, and it also carries the extra block predicate.
        context.m_255272_(BLINKROOT, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatchCave(3, RCBlocks.BLINKROOT.get().m_49966_())
        ));
        context.m_255272_(DEATHWEED, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.DEATHWEED.get().m_49966_())
        ));
        // Fireblossom gets 5 tries instead of 3, so on average its patches hold more plants than
        // the tries-3 plants.
        context.m_255272_(FIREBLOSSOM, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(5, RCBlocks.FIREBLOSSOM.get().m_49966_())
        ));
        context.m_255272_(MOONGLOW_SURFACE, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.MOONGLOW.get().m_49966_())
        ));
        // Uses the same surface-shaped patch and block as MOONGLOW_SURFACE, not
        // createPlantPatchCave.
        context.m_255272_(MOONGLOW_CAVE, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.MOONGLOW.get().m_49966_())
        ));
        context.m_255272_(SHIVERTHORN, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.SHIVERTHORN.get().m_49966_())
        ));
        context.m_255272_(WATERLEAF, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.WATERLEAF.get().m_49966_())
        ));
        context.m_255272_(MUSHROOM, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.MUSHROOM.get().m_49966_())
        ));
        context.m_255272_(VILE_MUSHROOM, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.VILE_MUSHROOM.get().m_49966_())
        ));
        context.m_255272_(VICIOUS_MUSHROOM, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(3, RCBlocks.VICIOUS_MUSHROOM.get().m_49966_())
        ));
        // Glowing mushroom shares the higher try count of 5 with fireblossom.
        context.m_255272_(GLOWING_MUSHROOM, new ConfiguredFeature<>(
                Feature.f_65761_, createPlantPatch(5, RCBlocks.GLOWING_MUSHROOM.get().m_49966_())
        ));
    }

    /**
     * Tries is the number of positions drawn around the origin. With tries 3, three offsets are
     * drawn within up to 5 blocks horizontally and 2 blocks vertically, and the given state goes
     * at each position the inner feature accepts. Rejected spots are skipped, so a patch can end
     * up with fewer plants than tries.
     */
    public static RandomPatchConfiguration createPlantPatch(int tries, BlockState state) {
        return new RandomPatchConfiguration(tries, 5, 2,
                PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(state)))
        );
    }

    /**
     * Cave variant: tries are tripled and the spread is widened to 7 horizontally and 3
     * vertically, so tries 3 gives 9 attempts. The inner feature is built with an extra
     * BlockPredicate made from Blocks.f_50016_.
     */
    public static RandomPatchConfiguration createPlantPatchCave(int tries, BlockState state) {
        return new RandomPatchConfiguration(tries * 3, 7, 3,
                PlacementUtils.m_206498_(Feature.f_65741_,
                        new SimpleBlockConfiguration(BlockStateProvider.m_191384_(state)),
                        BlockPredicate.m_224780_(Blocks.f_50016_))
        );
    }
}
