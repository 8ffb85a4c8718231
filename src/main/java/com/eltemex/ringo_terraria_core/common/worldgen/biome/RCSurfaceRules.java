/*
 * Builds the surface rule that picks the blocks for Corruption and Crimson terrain. Each biome
 * gets a list of condition-and-block entries in the same order: beach sand, floor sand, grass,
 * dirt, a sandstone layer, then the biome stone. The final rule pairs each list with a check on
 * its RCBiomes key. The two lists share every condition and differ only in their blocks, so they
 * stay matched only when both are edited together.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.biome;

import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public class RCSurfaceRules 
{
    /**
     * These fields are set when the class is first loaded, and they call get() on RCBlocks entries
     * at that moment, so the class must not be touched before those blocks can be resolved.
     */
    private static final SurfaceRules.RuleSource CORRUPT_GRASS = makeStateRule(RCBlocks.CORRUPT_GRASS.get());
    private static final SurfaceRules.RuleSource EBONSTONE = makeStateRule(RCBlocks.EBONSTONE.get());
    private static final SurfaceRules.RuleSource EBONSAND = makeStateRule(RCBlocks.EBONSAND.get());
    private static final SurfaceRules.RuleSource EBONSANDSTONE = makeStateRule(RCBlocks.EBONSANDSTONE.get());
    private static final SurfaceRules.RuleSource PURPLE_ICE = makeStateRule(RCBlocks.PURPLE_ICE.get());

    private static final SurfaceRules.RuleSource CRIMSON_GRASS = makeStateRule(RCBlocks.CRIMSON_GRASS.get());
    private static final SurfaceRules.RuleSource CRIMSTONE = makeStateRule(RCBlocks.CRIMSTONE.get());
    private static final SurfaceRules.RuleSource CRIMSAND = makeStateRule(RCBlocks.CRIMSAND.get());
    private static final SurfaceRules.RuleSource CRIMSANDSTONE = makeStateRule(RCBlocks.CRIMSANDSTONE.get());
    private static final SurfaceRules.RuleSource RED_ICE = makeStateRule(RCBlocks.RED_ICE.get());

    /**
     * Built with the same calls makeStateRule uses, but from a vanilla block rather than an
     * RCBlocks entry.
     */
    private static final SurfaceRules.RuleSource DIRT = SurfaceRules.m_189390_(Blocks.f_50493_.m_49966_());

    public static SurfaceRules.RuleSource makeRules() 
    {
        // Each condition is created once here and then shared by both biome lists.
        SurfaceRules.ConditionSource isAtOrAboveWaterLevel = SurfaceRules.m_189382_(-1, 0);
        SurfaceRules.ConditionSource isBeachLevel = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(58), 0);
        // isBelowSeaLevel and isBelowBeach each pass a height check through m_189392_, anchored at
        // 64 and 58. isBeachLevel is the same anchor-58 check without that wrapper.
        SurfaceRules.ConditionSource isBelowSeaLevel = SurfaceRules.m_189392_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(64), 0));
        // Used only by the final stone entry, so biome stone is placed only where this anchor -8
        // check holds.
        SurfaceRules.ConditionSource aboveDeepslate = SurfaceRules.m_189422_(VerticalAnchor.m_158922_(-8), 0);
        // Up to 6 blocks under the surface layer, so sandstone is a layer, not all the stone below.
        SurfaceRules.ConditionSource isSandstoneDepth = SurfaceRules.m_202176_(0, true, 6, CaveSurface.FLOOR);
        SurfaceRules.ConditionSource isBelowBeach = SurfaceRules.m_189392_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(58), 0));

        SurfaceRules.RuleSource corruptionSurface = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(isBeachLevel,
                        SurfaceRules.m_189394_(isBelowSeaLevel,
                                SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                                        SurfaceRules.m_189394_(isAtOrAboveWaterLevel, EBONSAND)
                                )
                        )
                ),
                SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                        SurfaceRules.m_189394_(SurfaceRules.m_189392_(isAtOrAboveWaterLevel), EBONSAND)
                ),
                SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                        SurfaceRules.m_189394_(isAtOrAboveWaterLevel, CORRUPT_GRASS)
                ),
                SurfaceRules.m_189394_(SurfaceRules.f_189376_, DIRT),
                SurfaceRules.m_189394_(isSandstoneDepth,
                        SurfaceRules.m_189394_(isBelowBeach, EBONSANDSTONE)
                ),
                SurfaceRules.m_189394_(aboveDeepslate, EBONSTONE)
        );

        // Mirrors corruptionSurface entry for entry, with CRIMSAND, CRIMSON_GRASS, CRIMSANDSTONE
        // and CRIMSTONE in place of the Corruption blocks.
        SurfaceRules.RuleSource crimsonSurface = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(isBeachLevel,
                        SurfaceRules.m_189394_(isBelowSeaLevel,
                                SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                                        SurfaceRules.m_189394_(isAtOrAboveWaterLevel, CRIMSAND)
                                )
                        )
                ),
                SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                        SurfaceRules.m_189394_(SurfaceRules.m_189392_(isAtOrAboveWaterLevel), CRIMSAND)
                ),
                SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                        SurfaceRules.m_189394_(isAtOrAboveWaterLevel, CRIMSON_GRASS)
                ),
                SurfaceRules.m_189394_(SurfaceRules.f_189376_, DIRT),
                SurfaceRules.m_189394_(isSandstoneDepth,
                        SurfaceRules.m_189394_(isBelowBeach, CRIMSANDSTONE)
                ),
                SurfaceRules.m_189394_(aboveDeepslate, CRIMSTONE)
        );

        // Each biome list sits behind a check on its own RCBiomes key, so outside those two biomes
        // neither list applies.
        return SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(
                        SurfaceRules.m_189416_(RCBiomes.CORRUPTION),
                        corruptionSurface
                ),
                SurfaceRules.m_189394_(
                        SurfaceRules.m_189416_(RCBiomes.CRIMSON),
                        crimsonSurface
                )
        );
    }

    /**
     * Wraps the state returned by m_49966_ in a rule. Every RCBlocks field above is built through
     * here, while DIRT repeats the same calls inline.
     */
    private static SurfaceRules.RuleSource makeStateRule(Block block) 
    {
        return SurfaceRules.m_189390_(block.m_49966_());
    }
}
