/*
 * Tests the herb crops grown from seeds. plant first tries the seed at POS with no ground set and
 * expects FAIL. It then sets the ground block below, places the seed again and checks that the
 * crop starts at AGE 0. Growth is driven by calling the crop's random tick directly with a seeded
 * RandomSource, so the results repeat from run to run. The second test follows the waterleaf
 * crop's RAINING flag through level ticks, then through random ticks while the weather flips each
 * time.
 */
package com.eltemex.ringo_terraria_core.common.block.plant.crop;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class HerbCropTest {

    private static final BlockPos POS = new BlockPos(0, 65, 0);

    /** Plants the seed on farmland as a player would and returns the crop. */
    private static CropBlock plant(ServerLevel level, Item seed) {
        // The same placement must fail before the ground exists, which shows that the seed depends
        // on the block below.
        assertEquals(InteractionResult.FAIL, ((BlockItem) seed).m_40576_(new BlockPlaceContext(level, POS)));
        level.m_46597_(POS.m_7495_(), Blocks.f_50093_.m_49966_());
        ((BlockItem) seed).m_40576_(new BlockPlaceContext(level, POS));
        CropBlock crop = (CropBlock) level.m_8055_(POS).m_60734_();
        assertEquals(0, level.m_8055_(POS).m_61143_(TerrariaHerbCropBlock.AGE));
        return crop;
    }

    private static void randomTick(ServerLevel level, CropBlock crop, RandomSource random) {
        crop.m_213898_(level.m_8055_(POS), level, POS, random);
    }

    @Test
    void seedsGrowIntoHerbCropsOfAgeTwoThatArePickedAsTheirSeed() {
        TestHost.start();
        // One stream with seed 3 serves every seed in the list, so each crop receives a different
        // but repeatable run of random values.
        RandomSource random = RandomSource.m_216335_(3);
        for (RegistryObject<Item> seed : List.of(RCItems.DAYBLOOM_SEED, RCItems.DEATHWEED_SEED, RCItems.BLINKROOT_SEED,
                RCItems.MOONGLOW_SEED, RCItems.FIREBLOSSOM_SEED, RCItems.WATERLEAF_SEED, RCItems.SHIVERTHORN_SEED)) {
            ServerLevel level = TestHost.overworld();
            CropBlock crop = plant(level, seed.get());
            // The test expects 60 random ticks to leave every crop at AGE 2, no lower and no
            // higher.
            for (int i = 0; i < 60; i++) randomTick(level, crop, random);
            assertEquals(2, level.m_8055_(POS).m_61143_(TerrariaHerbCropBlock.AGE), seed.getId().toString());
            // Picking the grown crop gives back its own seed item.
            assertSame(seed.get(), crop.m_7397_(level, POS, level.m_8055_(POS)).m_41720_());
        }
    }

    @Test
    void theWaterleafCropFollowsRainAndKeepsItsGrowth() {
        ServerLevel level = TestHost.overworld();
        // Rain is set before planting, so the flag must already be correct when the crop is
        // placed.
        level.raining = true;
        CropBlock crop = plant(level, RCItems.WATERLEAF_SEED.get());
        assertTrue(level.m_8055_(POS).m_61143_(WaterleafCropBlock.RAINING));
        level.raining = false;
        // Twenty level ticks, with no random tick at all, are enough for the flag to follow the
        // stopped rain.
        for (int i = 0; i < 20; i++) level.tick();
        assertFalse(level.m_8055_(POS).m_61143_(WaterleafCropBlock.RAINING));

        // Random ticks while the weather turns each time: the flag follows and the growth stays.
        RandomSource random = RandomSource.m_216335_(3);
        for (int i = 0; i < 60; i++) {
            // The weather flips before each random tick, so every tick must update the flag.
            level.raining = !level.raining;
            randomTick(level, crop, random);
            assertEquals(level.raining, level.m_8055_(POS).m_61143_(WaterleafCropBlock.RAINING));
        }
        // Flipping RAINING on every tick does not hold back growth, and AGE still reaches 2.
        assertEquals(2, level.m_8055_(POS).m_61143_(TerrariaHerbCropBlock.AGE));
    }
}
