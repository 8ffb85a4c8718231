package com.eltemex.ringo_terraria_core.common.block.plant;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import org.junit.jupiter.api.Test;

class WorldFollowingPlantsTest {

    private static final BlockPos POS = new BlockPos(0, 65, 0);
    private static final Consumer<ServerLevel> DAY_NIGHT = level -> level.dayTime = level.m_46461_() ? 18000 : 6000;
    private static final Consumer<ServerLevel> WEATHER = level -> level.raining = !level.raining;

    /** The plant is set with its flag against the world; the placement's tick, the 20-tick re-check and a random tick each bring it back. */
    private static ServerLevel follows(Block plant, BooleanProperty flag, Predicate<ServerLevel> world, Consumer<ServerLevel> change) {
        ServerLevel level = TestHost.overworld();
        level.m_46597_(POS, plant.m_49966_().m_61124_(flag, !world.test(level)));
        level.tick();
        assertEquals(world.test(level), level.m_8055_(POS).m_61143_(flag), plant + " after placement");
        // The changed state was placed too, so its own tick comes next and the 20-tick loop runs from there.
        level.tick();
        change.accept(level);
        for (int i = 0; i < 19; i++) level.tick();
        assertNotEquals(world.test(level), level.m_8055_(POS).m_61143_(flag));
        level.tick();
        assertEquals(world.test(level), level.m_8055_(POS).m_61143_(flag), plant + " after 20 ticks");
        change.accept(level);
        plant.m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        assertEquals(world.test(level), level.m_8055_(POS).m_61143_(flag), plant + " after a random tick");
        return level;
    }

    @Test
    void plantsFollowDayNightAndRain() {
        TestHost.start();
        follows(RCBlocks.DAYBLOOM.get(), DaybloomBlock.DAYTIME, Level::m_46461_, DAY_NIGHT);
        follows(RCBlocks.DEATHWEED.get(), DeathweedBlock.NIGHT, Level::m_46462_, DAY_NIGHT);
        follows(RCBlocks.MOONGLOW.get(), MoonglowBlock.NIGHT, Level::m_46462_, DAY_NIGHT);
        ServerLevel level = follows(RCBlocks.WATERLEAF.get(), WaterleafBlock.RAINING, l -> l.m_46471_(), WEATHER);

        // Rain is read above the plant: a roof keeps it dry while it rains.
        level.raining = true;
        RCBlocks.WATERLEAF.get().m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        assertTrue(level.m_8055_(POS).m_61143_(WaterleafBlock.RAINING));
        level.m_46597_(POS.m_6630_(3), Blocks.f_50069_.m_49966_());
        RCBlocks.WATERLEAF.get().m_213898_(level.m_8055_(POS), level, POS, level.f_46441_);
        assertFalse(level.m_8055_(POS).m_61143_(WaterleafBlock.RAINING));
    }
}
