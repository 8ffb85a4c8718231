/*
 * Tests the heart entity's pickup and its saved data. heart creates a heart in the level with a
 * heal amount of 3, positions it and adds it to the level. The first test ticks the player and the
 * hearts to check pickup by touch and pickup from within HEART_PICKUP_RANGE. The second test loads
 * a heart from a tag, checks that saving gives the same tag back, and checks that the heart
 * expires.
 */
package com.eltemex.ringo_terraria_core.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HeartEntityTest {

    /**
     * A field initialiser, so a level is fetched for each test instance; by default JUnit creates
     * one instance per test method.
     */
    ServerLevel level = TestHost.overworld();

    HeartEntity heart(double x, double y, double z) {
        HeartEntity heart = RCEntityTypes.HEART.get().m_20615_(level);
        heart.m_6034_(x, y, z);
        heart.m_20242_(true);
        heart.setHealAmount(3);
        level.m_7967_(heart);
        return heart;
    }

    @Test
    void aHeartFliesToAPlayerInItsPickupRangeAndHealsOnlyWhenHurt() {
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        HeartEntity touched = heart(0, 64, 0);
        // At full health, the heart touching the player is not taken.
        player.m_8119_();
        assertFalse(touched.m_213877_());
        player.m_21153_(15);
        // With health set to 15, the next player tick takes the heart and heals 3, giving 18.
        player.m_8119_();
        assertTrue(touched.m_213877_());
        assertEquals(18, player.m_21223_());

        // The pickup range is raised to 8: the heart 6 away along x is in range, and the one 9
        // away along z is not.
        player.m_21051_(RCAttributes.HEART_PICKUP_RANGE.get()).m_22100_(8);
        player.m_21153_(10);
        HeartEntity near = heart(6, 64, 0);
        HeartEntity far = heart(0, 64, 9);
        // Gives the near heart up to 300 ticks to fly in, stopping as soon as it has been removed.
        for (int tick = 0; tick < 300 && !near.m_213877_(); tick++) {
            near.m_8119_();
            far.m_8119_();
            player.m_8119_();
        }
        assertTrue(near.m_213877_());
        // 10 + 3 = 13, so only the near heart healed.
        assertEquals(13, player.m_21223_());
        // The far heart has not moved at all.
        assertEquals(new Vec3(0, 64, 9), far.m_20182_());
    }

    @Test
    void aLoadedHeartKeepsAgeHealAmountAndLifespanAndDisappearsAtTheEnd() {
        CompoundTag summoned = new CompoundTag();
        summoned.m_128362_("UUID", UUID.randomUUID());
        summoned.m_128405_("Age", 5);
        summoned.m_128405_("HealAmount", 4);
        summoned.m_128405_("Lifespan", 7);
        HeartEntity heart = RCEntityTypes.HEART.get().m_20615_(level);
        heart.m_20258_(summoned);
        level.m_7967_(heart);
        assertEquals(4, heart.getHealAmount());
        // Saving gives a tag equal to the one loaded, so Age, HealAmount and Lifespan all survive
        // the round trip.
        assertEquals(summoned, heart.m_20240_(new CompoundTag()));

        // With an age of 5 and a lifespan of 7, the first tick leaves the heart in place and the
        // second removes it.
        heart.m_8119_();
        assertFalse(heart.m_213877_());
        heart.m_8119_();
        assertTrue(heart.m_213877_());
    }
}
