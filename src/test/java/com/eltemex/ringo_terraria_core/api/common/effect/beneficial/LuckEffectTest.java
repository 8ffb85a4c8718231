/*
 * Checks that the Luck effect sets Attributes.f_22286_ from the effect's remaining duration, not
 * from its amplifier, and that the bonus goes away when the effect is removed or runs out.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

class LuckEffectTest {

    @Test
    void luckFollowsTheRemainingTimeAndGoesWhenTheEffectIsRemovedOrEnds() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        // A duration of 7000 gives 3, 5000 gives 2 and 3 gives 1, so the value steps down in bands
        // of remaining time.
        player.m_7292_(new MobEffectInstance(RCEffects.LUCK.get(), 7000));
        player.m_8119_();
        assertEquals(3, player.m_21133_(Attributes.f_22286_));
        player.m_21195_(RCEffects.LUCK.get());
        assertEquals(0, player.m_21133_(Attributes.f_22286_));
        player.m_7292_(new MobEffectInstance(RCEffects.LUCK.get(), 5000));
        player.m_8119_();
        assertEquals(2, player.m_21133_(Attributes.f_22286_));
        player.m_21195_(RCEffects.LUCK.get());
        // This 3-tick effect reads 1 after one call and is gone after two more, leaving the
        // attribute at 0; that covers expiry as well as explicit removal.
        player.m_7292_(new MobEffectInstance(RCEffects.LUCK.get(), 3));
        player.m_8119_();
        assertEquals(1, player.m_21133_(Attributes.f_22286_));
        player.m_8119_();
        player.m_8119_();
        assertFalse(player.m_21023_(RCEffects.LUCK.get()));
        assertEquals(0, player.m_21133_(Attributes.f_22286_));
    }
}
