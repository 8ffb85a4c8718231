// Stand-in for Minecraft's BiomeDefaultFeatures: adds the vanilla overworld carvers and features by key.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.levelgen.GenerationStep.Carving;
import net.minecraft.world.level.levelgen.GenerationStep.Decoration;

public class BiomeDefaultFeatures {
    /** Carvers and lakes. */
    public static void m_194720_(BiomeGenerationSettings.Builder builder) {
        builder.addCarver(Carving.AIR, "cave", "cave_extra_underground", "canyon");
        builder.addFeature(Decoration.LAKES, "lake_lava_underground", "lake_lava_surface");
    }

    /** Amethyst geodes. */
    public static void m_176857_(BiomeGenerationSettings.Builder builder) {
        builder.addFeature(Decoration.LOCAL_MODIFICATIONS, "amethyst_geode");
    }

    /** Monster rooms. */
    public static void m_126806_(BiomeGenerationSettings.Builder builder) {
        builder.addFeature(Decoration.UNDERGROUND_STRUCTURES, "monster_room", "monster_room_deep");
    }

    /** Dirt, gravel and stone-variety ore blobs. */
    public static void m_126810_(BiomeGenerationSettings.Builder builder) {
        builder.addFeature(Decoration.UNDERGROUND_ORES, "ore_dirt", "ore_gravel", "ore_granite_upper", "ore_granite_lower",
                "ore_diorite_upper", "ore_diorite_lower", "ore_andesite_upper", "ore_andesite_lower", "ore_tuff");
    }

    /** Water and lava springs. */
    public static void m_126814_(BiomeGenerationSettings.Builder builder) {
        builder.addFeature(Decoration.FLUID_SPRINGS, "spring_water", "spring_lava");
    }

    /** Freezing of the top layer. */
    public static void m_126822_(BiomeGenerationSettings.Builder builder) {
        builder.addFeature(Decoration.TOP_LAYER_MODIFICATION, "freeze_top_layer");
    }
}
