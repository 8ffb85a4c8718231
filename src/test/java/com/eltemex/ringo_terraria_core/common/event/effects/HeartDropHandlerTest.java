/*
 * Checks heart drops from monster deaths against the effects config. The helper builds a monster
 * in the test overworld with a chosen max health, kills it with either a player attack or a
 * generic damage source, and returns the HeartEntity instances it finds in the level. The test
 * overrides the drop chance and the heal amount, runs the helper in several cases, and restores
 * all three static config fields in a finally block, so no other test inherits them.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import org.junit.jupiter.api.Test;

class HeartDropHandlerTest {

    @SuppressWarnings("unchecked")
    static List<HeartEntity> heartsFromAMonsterKilled(float maxHealth, boolean byPlayer) {
        ServerLevel level = TestHost.overworld();
        Monster monster = new Monster((EntityType<Monster>) (EntityType<?>) EntityType.f_20501_, level) {};
        monster.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        monster.m_21153_(maxHealth);
        monster.m_6034_(3, 70, -3);
        level.m_7967_(monster);
        // The second argument, 100, is above both max health values the test passes (20 and 50).
        monster.m_6469_(byPlayer ? monster.damageSources().playerAttack(TestHost.player(level, 0, 70, 0)) : monster.damageSources().generic(), 100);
        assertTrue(monster.m_21224_());
        return level.entities.values().stream().filter(e -> e instanceof HeartEntity).map(e -> (HeartEntity) e).toList();
    }

    @Test
    void aMonsterKilledByAPlayerDropsHeartsAsTheConfigSays() {
        TestHost.start();
        boolean enabled = RCEffectsConfig.heartDropsEnabled;
        double chance = RCEffectsConfig.heartDropChance;
        int heal = RCEffectsConfig.heartHealAmount;
        // A chance of 1.0 makes every drop certain, so the counts below don't depend on
        // randomness.
        RCEffectsConfig.heartDropChance = 1.0;
        RCEffectsConfig.heartHealAmount = 3;
        try {
            List<HeartEntity> hearts = heartsFromAMonsterKilled(20, true);
            assertEquals(1, hearts.size());
            assertEquals(3, hearts.get(0).getHealAmount());
            // 70.5 is half a block above the y of 70 given when the monster was set up.
            assertEquals(70.5, hearts.get(0).m_20186_());
            // A max health of 50 gives two hearts where 20 gives one, so the count grows with the
            // monster's health.
            assertEquals(2, heartsFromAMonsterKilled(50, true).size());
            // Without a player as the source, no heart drops even at chance 1.0.
            assertEquals(0, heartsFromAMonsterKilled(20, false).size());
            // Drops are switched off only after the other cases, and the finally block switches
            // them back.
            RCEffectsConfig.heartDropsEnabled = false;
            assertEquals(0, heartsFromAMonsterKilled(20, true).size());
        } finally {
            RCEffectsConfig.heartDropsEnabled = enabled;
            RCEffectsConfig.heartDropChance = chance;
            RCEffectsConfig.heartHealAmount = heal;
        }
    }
}
