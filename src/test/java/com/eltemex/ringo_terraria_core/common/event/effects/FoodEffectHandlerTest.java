/*
 * Adds food tiers and another effect to a player and checks that a newer food tier replaces the
 * earlier ones while other effects stay.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class FoodEffectHandlerTest {

    @Test
    void onlyTheLatestFoodTierStays() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        player.m_7292_(new MobEffectInstance(RCEffects.WELL_FED.get(), 600));
        player.m_7292_(new MobEffectInstance(RCEffects.SWIFTNESS.get(), 600));
        // Swiftness is not a food tier, so Well Fed stays after it is added.
        assertTrue(player.m_21023_(RCEffects.WELL_FED.get()));

        player.m_7292_(new MobEffectInstance(RCEffects.EXQUISITELY_STUFFED.get(), 600));
        player.m_7292_(new MobEffectInstance(RCEffects.PLENTY_SATISFIED.get(), 600));
        assertFalse(player.m_21023_(RCEffects.WELL_FED.get()));
        assertFalse(player.m_21023_(RCEffects.EXQUISITELY_STUFFED.get()));
        // Plenty Satisfied, added last, removes both earlier tiers while Swiftness stays, and the
        // checked attribute ends at 3.0.
        assertTrue(player.m_21023_(RCEffects.PLENTY_SATISFIED.get()));
        assertTrue(player.m_21023_(RCEffects.SWIFTNESS.get()));
        assertEquals(3.0, player.m_21133_(Attributes.f_22284_));
    }
}
