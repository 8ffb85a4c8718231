/*
 * Checks where each herb and mushroom plant can be placed and what state it gets. place clears
 * POS, puts the ground block beneath it, and uses the plant's block item there. It returns the
 * resulting state only if that plant now stands at POS. Each row names a plant, a ground it
 * accepts and a ground it refuses. The loop also checks that a placed plant starts not mature,
 * even though the block's default state is mature. The last assertions compare the light emission
 * of three default states.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.base;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class TerrariaPlantBlockTest {

    private static final BlockPos POS = new BlockPos(0, 65, 0);

    /** A player places the plant's item on the ground block; the plant's state, or null when refused. */
    private static BlockState place(ServerLevel level, Block plant, Block ground) {
        // Clearing POS first keeps a plant left by the previous call from looking like a
        // successful placement.
        level.m_7471_(POS, false);
        level.m_46597_(POS.m_7495_(), ground.m_49966_());
        ((BlockItem) plant.m_5456_()).m_40576_(new BlockPlaceContext(level, POS));
        BlockState state = level.m_8055_(POS);
        // Returns null both when placement was refused and when some other block ended up at POS.
        return state.m_60713_(plant) ? state : null;
    }

    @Test
    void herbsStandOnlyOnTheirGroundArePlacedImmatureAndSomeGiveLight() {
        ServerLevel level = TestHost.overworld();
        Block corrupt = RCBlocks.CORRUPT_GRASS.get(), crimson = RCBlocks.CRIMSON_GRASS.get();
        // Each row is plant, accepted ground, refused ground. Deathweed appears twice to cover
        // both evil grasses, and the vile and vicious mushrooms each refuse the other's grass.
        Block[][] rows = {
                {RCBlocks.DAYBLOOM.get(), Blocks.f_50440_, Blocks.f_50493_},
                {RCBlocks.DEATHWEED.get(), corrupt, Blocks.f_50069_},
                {RCBlocks.DEATHWEED.get(), crimson, Blocks.f_50069_},
                {RCBlocks.BLINKROOT.get(), Blocks.f_50493_, Blocks.f_50069_},
                {RCBlocks.MOONGLOW.get(), Blocks.f_50440_, Blocks.f_49992_},
                {RCBlocks.FIREBLOSSOM.get(), Blocks.f_50134_, Blocks.f_50440_},
                {RCBlocks.WATERLEAF.get(), Blocks.f_49992_, Blocks.f_50440_},
                {RCBlocks.SHIVERTHORN.get(), Blocks.f_50126_, Blocks.f_50440_},
                {RCBlocks.MUSHROOM.get(), Blocks.f_50440_, Blocks.f_50195_},
                {RCBlocks.GLOWING_MUSHROOM.get(), Blocks.f_50195_, Blocks.f_50440_},
                {RCBlocks.VILE_MUSHROOM.get(), corrupt, crimson},
                {RCBlocks.VICIOUS_MUSHROOM.get(), crimson, corrupt}};
        for (Block[] row : rows) {
            Block plant = row[0];
            BlockState placed = place(level, plant, row[1]);
            assertNotNull(placed, plant + " on " + row[1]);
            assertFalse(placed.m_61143_(TerrariaPlantBlock.MATURE));
            // The default state is mature, so placement itself must set MATURE to false.
            assertTrue(plant.m_49966_().m_61143_(TerrariaPlantBlock.MATURE));
            assertNull(place(level, plant, row[2]), plant + " on " + row[2]);
        }
        // Light from the default states: 6 for blinkroot, 7 for the glowing mushroom and none for
        // daybloom.
        assertEquals(6, RCBlocks.BLINKROOT.get().m_49966_().m_60791_());
        assertEquals(7, RCBlocks.GLOWING_MUSHROOM.get().m_49966_().m_60791_());
        assertEquals(0, RCBlocks.DAYBLOOM.get().m_49966_().m_60791_());
    }
}
