/*
 * Tests how corrupt and crimson blocks convert the blocks around them. spread builds a fresh
 * overworld with the source at CENTER and the given blocks around it. It then calls the source's
 * random tick directly with a RandomSource seeded with 5, so each call sees the same sequence.
 * rows lays blocks out below the centre in rows of five, and LinkedHashMap keeps their order so
 * results can be compared index by index with an expected array. The config test writes a common
 * TOML file, reloads configs from its folder and restores them in a finally block.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry.WoodBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpreadingTest {

    /** At the origin, so positions are offsets from the spreading block. */
    private static final BlockPos CENTER = new BlockPos(0, 0, 0);

    @BeforeAll
    static void start() {
        TestHost.start();
    }

    /** The source block at the centre, the given blocks around it, then random ticks of the source. */
    private static ServerLevel spread(Block source, Map<BlockPos, Block> around, int ticks) {
        ServerLevel level = TestHost.overworld();
        level.m_46597_(CENTER, source.m_49966_());
        around.forEach((pos, block) -> level.m_46597_(pos, block.m_49966_()));
        // A new random on each call, so every spread starts the same sequence.
        RandomSource random = RandomSource.m_216335_(5);
        for (int i = 0; i < ticks; i++) source.m_213898_(level.m_8055_(CENTER), level, CENTER, random);
        return level;
    }

    /** The blocks in rows below the centre. */
    private static Map<BlockPos, Block> rows(Block... blocks) {
        Map<BlockPos, Block> around = new LinkedHashMap<>();
        // Index i goes to x = i % 5 - 2 and y = -1 - i / 5, at z = 1; the seventh block, i = 6,
        // lands at (-1, -2, 1).
        for (int i = 0; i < blocks.length; i++) around.put(new BlockPos(i % 5 - 2, -1 - i / 5, 1), blocks[i]);
        return around;
    }

    private static Block at(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    @Test
    void evilBlocksTurnNearbyBlocksIntoTheirCorruptionOrCrimsonForm() {
        // Seven clean blocks in order; the expected arrays give the corrupt and crimson form of
        // each at the same index.
        Map<BlockPos, Block> around = rows(Blocks.f_50440_, Blocks.f_50069_, Blocks.f_50062_, Blocks.f_49992_, Blocks.f_50126_, Blocks.f_49999_, Blocks.f_50050_);
        Block[][] expected = {
                {RCBlocks.CORRUPT_GRASS.get(), RCBlocks.EBONSTONE.get(), RCBlocks.EBONSANDSTONE.get(), RCBlocks.EBONSAND.get(),
                        RCBlocks.PURPLE_ICE.get(), RCBlocks.EBONWOOD.woodBlocks().log().get(), RCBlocks.EBONWOOD.leavesBlocks().leaves().get()},
                {RCBlocks.CRIMSON_GRASS.get(), RCBlocks.CRIMSTONE.get(), RCBlocks.CRIMSANDSTONE.get(), RCBlocks.CRIMSAND.get(),
                        RCBlocks.RED_ICE.get(), RCBlocks.SHADEWOOD.woodBlocks().log().get(), RCBlocks.SHADEWOOD.leavesBlocks().leaves().get()}};
        // Four sources for each side, including stripped log and wood, must all spread the same
        // way.
        Block[][] sources = {
                {RCBlocks.CORRUPT_GRASS.get(), RCBlocks.EBONSAND.get(), RCBlocks.PURPLE_ICE.get(), RCBlocks.EBONWOOD.woodBlocks().strippedLog().get()},
                {RCBlocks.CRIMSON_GRASS.get(), RCBlocks.CRIMSTONE.get(), RCBlocks.RED_ICE.get(), RCBlocks.SHADEWOOD.woodBlocks().wood().get()}};
        for (int type = 0; type < 2; type++) {
            for (Block source : sources[type]) {
                // With seed 5, 3000 random ticks are enough for every block in the rows to turn.
                ServerLevel level = spread(source, around, 3000);
                assertArrayEquals(expected[type], around.keySet().stream().map(pos -> at(level, pos)).toArray(), source.toString());
            }
        }
    }

    @Test
    void sunflowersProtectAndEvilWoodStaysWhileEvilGrassUnderABlockBecomesDirt() {
        WoodBlocks ebon = RCBlocks.EBONWOOD.woodBlocks(), shade = RCBlocks.SHADEWOOD.woodBlocks();
        Map<BlockPos, Block> around = rows(ebon.log().get(), ebon.wood().get(), ebon.strippedLog().get(), ebon.strippedWood().get(),
                shade.log().get(), shade.wood().get(), shade.strippedLog().get(), shade.strippedWood().get());
        // The grass at (-2, -3, -2) has f_50355_ two blocks above it and must stay grass. The
        // grass at (2, -3, 2) has the same block three above, and the test expects it to turn.
        around.put(new BlockPos(-2, -3, -2), Blocks.f_50440_);
        around.put(new BlockPos(-2, -1, -2), Blocks.f_50355_);
        around.put(new BlockPos(2, -3, 2), Blocks.f_50440_);
        around.put(new BlockPos(2, 0, 2), Blocks.f_50355_);
        ServerLevel level = spread(RCBlocks.EBONSTONE.get(), around, 3000);
        // Only this entry's expectation changes; every other block, including all of the evil
        // wood, must be left as it was placed.
        around.put(new BlockPos(2, -3, 2), RCBlocks.CORRUPT_GRASS.get());
        around.forEach((pos, block) -> assertSame(block, at(level, pos), pos.toString()));

        // A crimson grass source with a block directly above it becomes f_50493_ after a single
        // random tick.
        assertSame(Blocks.f_50493_, at(spread(RCBlocks.CRIMSON_GRASS.get(), Map.of(new BlockPos(0, 1, 0), Blocks.f_50069_), 1), CENTER));
    }

    @Test
    void convertedLeavesKeepTheirPersistenceSoTheyDoNotDecay() {
        BlockPos leaves = new BlockPos(1, -1, 1);
        // Zero ticks: this call only builds the level with the source at the centre.
        ServerLevel level = spread(RCBlocks.EBONSTONE.get(), Map.of(), 0);
        // The leaves are placed with f_54419_ set to true before the spreading starts.
        level.m_46597_(leaves, Blocks.f_50050_.m_49966_().m_61124_(LeavesBlock.f_54419_, true));
        RandomSource random = RandomSource.m_216335_(5);
        for (int i = 0; i < 3000; i++) RCBlocks.EBONSTONE.get().m_213898_(level.m_8055_(CENTER), level, CENTER, random);
        Block ebonLeaves = RCBlocks.EBONWOOD.leavesBlocks().leaves().get();
        assertSame(ebonLeaves, at(level, leaves));
        // A random tick of the converted leaves must leave them in place.
        ebonLeaves.m_213898_(level.m_8055_(leaves), level, leaves, random);
        assertSame(ebonLeaves, at(level, leaves));
    }

    /** Evil stone at the centre of a region full of grass: how many turn after the given random ticks. */
    private static long converted(int ticks) {
        Map<BlockPos, Block> around = new LinkedHashMap<>();
        // A 5 × 5 × 5 cube of grass from y -3 to 1, which holds 124 blocks once the centre is
        // removed.
        for (int x = -2; x <= 2; x++) for (int y = -3; y <= 1; y++) for (int z = -2; z <= 2; z++) around.put(new BlockPos(x, y, z), Blocks.f_50440_);
        // Without this, the grass entry would overwrite the source, because spread places the
        // surrounding blocks after it.
        around.remove(CENTER);
        ServerLevel level = spread(RCBlocks.EBONSTONE.get(), around, ticks);
        return around.keySet().stream().filter(pos -> at(level, pos) == RCBlocks.CORRUPT_GRASS.get()).count();
    }

    private static long convertedWith(Path dir, String spreading, int ticks) throws IOException {
        // Each call rewrites the whole file, so a setting from an earlier call does not carry
        // over.
        Files.writeString(dir.resolve("ringo_terraria_core-common.toml"), "[spreading]\n" + spreading + "\n");
        TestHost.loadConfigs(dir);
        return converted(ticks);
    }

    @Test
    void theSpreadingConfigIsHonoured(@TempDir Path dir) throws IOException {
        try {
            // With the defaults, one random tick converts exactly one grass block.
            assertEquals(1, converted(1));
            // With attempts = 10, a single tick converts more than one block.
            assertTrue(convertedWith(dir, "attempts = 10", 1) > 1);
            // With spreading disabled, or with chance 0.0, 200 ticks convert nothing.
            assertEquals(0, convertedWith(dir, "enabled = false", 200));
            assertEquals(0, convertedWith(dir, "chance = 0.0", 200));
        } finally {
            // Runs even when an assertion fails and reloads from a folder that nothing here writes
            // to, so later tests do not see these settings.
            TestHost.loadConfigs(dir.resolve("defaults"));
        }
    }
}
