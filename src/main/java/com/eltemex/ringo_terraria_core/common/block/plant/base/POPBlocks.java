/*
 * Holds fixed lists of ground blocks, one per plant kind, in the List<Block> form that
 * TerrariaPlantBlock takes as its valid ground. Two lists are built lazily because their only
 * block comes from RCBlocks through get(). The public lists are made with List.of, so they cannot
 * be changed and reject null elements.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.base;

import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class POPBlocks {
    public static final List<Block> DAYBLOOM = List.of(
            Blocks.f_50440_
    );

    public static final List<Block> DEATHWEED = List.of(
            Blocks.f_50440_,
            Blocks.f_50195_,
            Blocks.f_50699_,
            Blocks.f_50690_
    );

    public static final List<Block> BLINKROOT = List.of(
            Blocks.f_50493_,
            Blocks.f_152549_,
            Blocks.f_50546_,
            Blocks.f_152544_,
            Blocks.f_50129_,
            Blocks.f_49994_,
            Blocks.f_152537_
    );

    public static final List<Block> MOONGLOW = List.of(
            Blocks.f_50493_,
            Blocks.f_220864_,
            Blocks.f_50440_,
            Blocks.f_152544_,
            Blocks.f_152549_,
            Blocks.f_50546_,
            Blocks.f_50599_,
            Blocks.f_50129_
    );
    public static final List<Block> FIREBLOSSOM = List.of(
            Blocks.f_50134_,
            Blocks.f_50699_,
            Blocks.f_50690_,
            Blocks.f_50135_,
            Blocks.f_50136_
    );

    public static final List<Block> WATERLEAF = List.of(
            Blocks.f_49992_,
            Blocks.f_49993_,
            Blocks.f_50291_
    );

    public static final List<Block> SHIVERTHORN = List.of(
            Blocks.f_50126_,
            Blocks.f_50568_,
            Blocks.f_50354_,
            Blocks.f_50127_
    );

    public static final List<Block> MUSHROOM = List.of(
            Blocks.f_50440_
    );

    public static final List<Block> GLOWING_MUSHROOM = List.of(
            Blocks.f_50195_
    );

    /**
     * Stays null until the matching getter first runs. After that the same list is returned on
     * every call, so the block it holds is fixed at first use.
     */
    private static List<Block> vileMushroom;
    private static List<Block> viciousMushroom;

    /**
     * Resolves RCBlocks.CORRUPT_GRASS on the first call rather than when the class loads. List.of
     * throws if get() returns null.
     */
    public static List<Block> getVileMushroom() {
        if (vileMushroom == null) {
            vileMushroom = List.of(RCBlocks.CORRUPT_GRASS.get());
        }
        return vileMushroom;
    }

    /**
     * Same lazy pattern as getVileMushroom, built from RCBlocks.CRIMSON_GRASS.
     */
    public static List<Block> getViciousMushroom() {
        if (viciousMushroom == null) {
            viciousMushroom = List.of(RCBlocks.CRIMSON_GRASS.get());
        }
        return viciousMushroom;
    }

}
