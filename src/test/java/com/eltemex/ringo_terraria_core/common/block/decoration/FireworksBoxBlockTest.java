/*
 * Exercises the fireworks box on a server level. levelWithBox places the box at POS and, when
 * powered is true, adds a block at x + 1. rocketsAfter advances whole level ticks and returns
 * every firework rocket entity present in the level. use makes a player standing at z = 2 use the
 * box with the main hand. The counts from rocketsAfter are totals of rockets in the level, not the
 * launches made during that call.
 */
package com.eltemex.ringo_terraria_core.common.block.decoration;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlockEntities;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class FireworksBoxBlockTest {

    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private static ServerLevel levelWithBox(boolean powered) {
        ServerLevel level = TestHost.overworld();
        level.m_46597_(POS, RCBlocks.FIREWORKS_BOX.get().m_49966_());
        // The block at x + 1 is what lets the powered test run the box without any use.
        if (powered) level.m_46597_(POS.m_7918_(1, 0, 0), Blocks.f_50330_.m_49966_());
        return level;
    }

    private static List<FireworkRocketEntity> rocketsAfter(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
        // Scans every entity in the level, so the result includes rockets from earlier calls.
        return level.entities.values().stream().filter(e -> e instanceof FireworkRocketEntity).map(e -> (FireworkRocketEntity) e).toList();
    }

    private static void use(ServerLevel level) {
        RCBlocks.FIREWORKS_BOX.get().m_6227_(level.m_8055_(POS), level, POS, TestHost.player(level, 0, 64, 2), InteractionHand.MAIN_HAND, null);
    }

    @Test
    void usingTheBoxTogglesItAndAnActiveBoxLaunchesAfterItsCooldown() {
        ServerLevel level = levelWithBox(false);
        assertSame(RCBlocks.FIREWORKS_BOX.get(), ((BlockItem) RCBlocks.FIREWORKS_BOX.get().m_5456_()).m_40614_());
        assertSame(RCBlockEntities.FIREWORKS_BOX.get(), level.m_7702_(POS).m_58903_());
        // An unused, unpowered box launches nothing over 300 ticks.
        assertEquals(0, rocketsAfter(level, 300).size());

        use(level);
        assertTrue(level.m_8055_(POS).m_61143_(FireworksBoxBlock.ACTIVE));
        // After activation nothing launches for 99 ticks, and the first rocket appears on tick
        // 100.
        assertEquals(0, rocketsAfter(level, 99).size());
        FireworkRocketEntity rocket = rocketsAfter(level, 1).get(0);
        // The rocket starts at the centre of the block, one block above the box at y 64.
        assertEquals(List.of(0.5, 65.0, 0.5), List.of(rocket.m_20185_(), rocket.m_20186_(), rocket.m_20189_()));
        assertSame(Items.f_42688_, rocket.m_7846_().m_41720_());
        assertEquals(1, rocket.m_7846_().m_41783_().m_128469_("Fireworks").m_128437_("Explosions", 10).size());
        // The next cooldown is 100 to 200 ticks.
        assertEquals(1, rocketsAfter(level, 99).size());
        assertEquals(2, rocketsAfter(level, 101).size());

        use(level);
        assertFalse(level.m_8055_(POS).m_61143_(FireworksBoxBlock.ACTIVE));
        // Once the box is toggled off, 300 ticks bring no new rocket.
        assertEquals(2, rocketsAfter(level, 300).size());
    }

    @Test
    void aPoweredBoxLaunchesEveryTenTicksAndItsCooldownSurvivesSaving() {
        ServerLevel level = levelWithBox(true);
        // When powered, the first rocket appears by tick 100 and the next ten ticks later: ticks
        // 101 to 109 add none, and tick 110 adds one.
        assertEquals(1, rocketsAfter(level, 100).size());
        assertEquals(1, rocketsAfter(level, 9).size());
        assertEquals(2, rocketsAfter(level, 1).size());
        // Four more ticks leave 6 ticks until the next launch at the moment the state is saved.
        rocketsAfter(level, 4);
        CompoundTag saved = level.m_7702_(POS).m_187482_();

        ServerLevel loaded = levelWithBox(true);
        // Loading the saved tag into a fresh powered box restores the remaining 6 ticks, so 5
        // ticks launch nothing and the sixth launches a rocket.
        loaded.m_7702_(POS).m_142466_(saved);
        assertEquals(0, rocketsAfter(loaded, 5).size());
        assertEquals(1, rocketsAfter(loaded, 1).size());
    }
}
