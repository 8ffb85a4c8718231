/*
 * A TerraBlender overworld region that places the Corruption and Crimson biomes in climate
 * parameter space. The constructor fixes the region type to overworld and passes the name and
 * weight through unchanged. addBiomes gathers the points for both biomes into one overlay builder
 * and only then hands the built pairs to the mapper. Both biomes cover every temperature and
 * humidity but only inland surface, so erosion and weirdness alone tell them apart.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.ParameterUtils;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.VanillaParameterOverlayBuilder;

public class RCOverworldRegion extends Region
{
    public RCOverworldRegion(ResourceLocation name, int weight)
    {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper)
    {
        // Both biomes claim EROSION_4, and there only the normal and variant mid-slice weirdness
        // ranges keep their points apart. Changing either weirdness pair can make the two biomes
        // compete for the same points.
        VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();

        // Corruption: inland surface, erosion 3-4, normal mid-slice weirdness
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(ParameterUtils.Temperature.FULL_RANGE)
                .humidity(ParameterUtils.Humidity.FULL_RANGE)
                .continentalness(ParameterUtils.Continentalness.INLAND)
                .erosion(
                        ParameterUtils.Erosion.EROSION_3,
                        ParameterUtils.Erosion.EROSION_4
                )
                .depth(ParameterUtils.Depth.SURFACE)
                .weirdness(
                        ParameterUtils.Weirdness.MID_SLICE_NORMAL_ASCENDING,
                        ParameterUtils.Weirdness.MID_SLICE_NORMAL_DESCENDING
                )
                .build().forEach(point -> builder.add(point, RCBiomes.CORRUPTION));

        // Crimson: inland surface, erosion 4-5, variant mid-slice weirdness
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(ParameterUtils.Temperature.FULL_RANGE)
                .humidity(ParameterUtils.Humidity.FULL_RANGE)
                .continentalness(ParameterUtils.Continentalness.INLAND)
                .erosion(
                        ParameterUtils.Erosion.EROSION_4,
                        ParameterUtils.Erosion.EROSION_5
                )
                .depth(ParameterUtils.Depth.SURFACE)
                .weirdness(
                        ParameterUtils.Weirdness.MID_SLICE_VARIANT_ASCENDING,
                        ParameterUtils.Weirdness.MID_SLICE_VARIANT_DESCENDING
                )
                .build().forEach(point -> builder.add(point, RCBiomes.CRIMSON));

        // Only the built overlay reaches the mapper, never the raw point lists, so anything added
        // to the builder after this line is lost.
        builder.build().forEach(mapper);
    }
}
