/*
 * Builds the Corruption biome from three parts: a monster spawn table, generation settings, and
 * special effects made from the colour constants. The generation settings hold six vanilla default
 * groups plus the ebonwood trees, deathweed and vile mushroom placed features. RCBiomes calls
 * createBiome during bootstrap with lookups taken from its context, and the placed features are
 * reached through those lookups by key, so each key must exist in the same generation run.
 * CrimsonBiome follows the same steps with different values.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.biome;

import com.eltemex.ringo_terraria_core.common.worldgen.RCPlacedFeatures;
import com.eltemex.ringo_terraria_core.common.worldgen.vegetation.RCVegetationPlacements;

import net.minecraft.core.HolderGetter;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class CorruptionBiome 
{
    private static final int SKY_COLOR = 0x252035;

    private static final int FOG_COLOR = 0x3D3055;

    private static final int WATER_COLOR = 0x4A3A5E;

    /**
     * Holds the same value as SKY_COLOR.
     */
    private static final int WATER_FOG_COLOR = 0x252035;

    private static final int GRASS_COLOR = 0x6B5585;

    private static final int FOLIAGE_COLOR = 0x5E4A78;

    /**
     * Builds new builders and a new Biome on every call; nothing is cached or shared between
     * calls.
     */
    public static Biome createBiome(HolderGetter<PlacedFeature> placedFeatures,
                                    HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) 
    {
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();

        // Weights are relative within MONSTER: 100 + 100 + 50 = 250, so each of the first two
        // entries is chosen about 40% of the time and the third about 20%. The last two numbers
        // are the group-size range: 4 to 4 here, and 1 to 2 for the third entry.
        spawnBuilder.m_48376_(MobCategory.MONSTER,
                new MobSpawnSettings.SpawnerData(EntityType.f_20501_, 100, 4, 4));
        spawnBuilder.m_48376_(MobCategory.MONSTER,
                new MobSpawnSettings.SpawnerData(EntityType.f_20524_, 100, 4, 4));
        spawnBuilder.m_48376_(MobCategory.MONSTER,
                new MobSpawnSettings.SpawnerData(EntityType.f_20509_, 50, 1, 2));

        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(placedFeatures, worldCarvers);

        // The same six default groups are applied, in the same order, in CrimsonBiome, so the two
        // biomes differ only in the custom features added after them.
        BiomeDefaultFeatures.m_194720_(biomeBuilder);
        BiomeDefaultFeatures.m_176857_(biomeBuilder);
        BiomeDefaultFeatures.m_126806_(biomeBuilder);
        BiomeDefaultFeatures.m_126810_(biomeBuilder);
        BiomeDefaultFeatures.m_126814_(biomeBuilder);
        BiomeDefaultFeatures.m_126822_(biomeBuilder);

        // These three features are added after the default groups, so within VEGETAL_DECORATION
        // they follow anything those groups put in that step.
        biomeBuilder.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, 
            placedFeatures.m_255043_(RCPlacedFeatures.EBONWOOD_TREES)
        );
        biomeBuilder.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
            placedFeatures.m_255043_(RCVegetationPlacements.DEATHWEED_PLACED)
        );
        biomeBuilder.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
            placedFeatures.m_255043_(RCVegetationPlacements.VILE_MUSHROOM_PLACED)
        );

        // CrimsonBiome passes 0.8f and 0.3f where this passes 0.5f and 0.4f; the rest of the
        // chain, including the effects setters, is the same.
        return new Biome.BiomeBuilder()
                .m_264558_(true)
                .m_47609_(0.5f)
                .m_47611_(0.4f)
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48040_(SKY_COLOR)
                        .m_48019_(FOG_COLOR)
                        .m_48034_(WATER_COLOR)
                        .m_48037_(WATER_FOG_COLOR)
                        .m_48045_(GRASS_COLOR)
                        .m_48043_(FOLIAGE_COLOR)
                        .m_48027_(AmbientMoodSettings.f_47387_)
                        .m_48018_())
                .m_47605_(spawnBuilder.m_48381_())
                .m_47601_(biomeBuilder.m_255380_())
                .m_47592_();
    }
}
