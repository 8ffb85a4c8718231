/*
 * Checks sixteen effects one after another on the same player. For each one, applying it for 200
 * ticks must bring an attribute to an expected value, and removing it must restore the value read
 * just before. Because the player is reused, each check starts from whatever the previous removal
 * left.
 */
package com.eltemex.ringo_terraria_core.api.common.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class AttributeEffectsTest {

    @Test
    void addingAnEffectPutsItsModifiersOnThePlayerAndRemovingTakesThemOff() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        check(player, RCEffects.SWIFTNESS, Attributes.f_22279_, 0.125);
        check(player, RCEffects.IRONSKIN, Attributes.f_22284_, 8);
        check(player, RCEffects.LIFEFORCE, Attributes.f_22276_, 24);
        check(player, RCEffects.ENDURANCE, RCAttributes.INCOMING_DAMAGE.get(), -0.1);
        check(player, RCEffects.REGENERATION, RCAttributes.REGEN_RATE.get(), 0.2);
        check(player, RCEffects.HONEY, RCAttributes.REGEN_RATE.get(), 0.1);
        check(player, RCEffects.HEARTREACH, RCAttributes.HEART_PICKUP_RANGE.get(), 20);
        check(player, RCEffects.BATTLE, RCAttributes.SPAWN_RATE.get(), 2);
        check(player, RCEffects.CALMING, RCAttributes.MAX_MOBS.get(), 0.6);
        check(player, RCEffects.ARCHERY, RCAttributes.ARROW_VELOCITY.get(), 1.2);
        check(player, RCEffects.MINING, RCAttributes.MINING_SPEED.get(), 1.25);
        check(player, RCEffects.RAGE, RCAttributes.CRIT_CHANCE.get(), 0.14);
        check(player, RCEffects.WELL_FED, Attributes.f_22284_, 2);
        check(player, RCEffects.PLENTY_SATISFIED, RCAttributes.OUTGOING_DAMAGE.get(), 0.075);
        check(player, RCEffects.EXQUISITELY_STUFFED, Attributes.f_22279_, 0.14);
        check(player, RCEffects.TIPSY, Attributes.f_22281_, 1.1);
    }

    /**
     * expected is compared with the attribute's whole value after the effect is added, not with a
     * modifier amount. It therefore depends on the value the attribute had beforehand.
     */
    private static void check(ServerPlayer player, RegistryObject<MobEffect> effect, Attribute attribute, double expected) {
        double before = player.m_21133_(attribute);
        player.m_7292_(new MobEffectInstance(effect.get(), 200));
        // The effect id is used as the failure message, so a failing check names its effect. This
        // tolerance is 1e-6; the restore check uses the tighter 1e-9.
        assertEquals(expected, player.m_21133_(attribute), 1e-6, effect.getId().toString());
        // The removal call has to report true before the value is compared again, so an effect
        // that was never applied fails here and not on the value check.
        assertTrue(player.m_21195_(effect.get()));
        assertEquals(before, player.m_21133_(attribute), 1e-9, effect.getId().toString());
    }
}
