/*
 * Gives a test player the mod's effects and attributes and checks the numbers the handlers produce
 * for damage taken and dealt, thorns, warmth, critical hits, arrows, regeneration and mining
 * speed. Each test gets a fresh player with 20 health in the overworld, and crit chance is pinned
 * to 0 or 1 before a player's hit so the results do not depend on chance.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class AttributeEffectHandlerTest {

    private final ServerLevel level = TestHost.overworld();
    private final ServerPlayer player = TestHost.player(level, 0, 64, 0);

    @Test
    void incomingAndOutgoingDamageScaleTheHurt() {
        ServerPlayer attacker = TestHost.player(level, 1, 64, 0);
        attacker.m_21051_(RCAttributes.CRIT_CHANCE.get()).m_22100_(0);
        attacker.m_21051_(RCAttributes.OUTGOING_DAMAGE.get()).m_22100_(0.5);
        player.m_7292_(new MobEffectInstance(RCEffects.ENDURANCE.get(), 200));
        player.hurt(attacker.damageSources().playerAttack(attacker), 10);
        // With an outgoing bonus of 0.5 and Endurance, 10 damage becomes 10 × 0.9 × 1.5 = 13.5,
        // leaving 6.5 of 20 health.
        assertEquals(20 - 10 * 0.9 * 1.5, player.m_21223_(), 1e-4);
    }

    @Test
    void thornsHurtsTheAttackerUpToTheCap() {
        player.m_7292_(new MobEffectInstance(RCEffects.THORNS.get(), 200));
        player.m_21051_(RCAttributes.CRIT_CHANCE.get()).m_22100_(0);
        Mob skeleton = TestHost.mob(level, EntityType.f_20524_, 1, 64, 0);
        player.hurt(skeleton.damageSources().mobAttack(skeleton), 6);
        // At the default cap the skeleton takes back the full 6 and drops from 20 to 14; with the
        // cap at 4 the second hit returns only 4, leaving 10.
        assertEquals(14, skeleton.m_21223_(), 1e-4);
        double cap = RCEffectsConfig.thornsMaxDamage;
        RCEffectsConfig.thornsMaxDamage = 4;
        try {
            player.hurt(skeleton.damageSources().mobAttack(skeleton), 6);
        } finally {
            RCEffectsConfig.thornsMaxDamage = cap;
        }
        assertEquals(10, skeleton.m_21223_(), 1e-4);
    }

    @Test
    void warmthCutsDamageFromFrozenMobsAndBosses() {
        player.m_7292_(new MobEffectInstance(RCEffects.WARMTH.get(), 200));
        // Of the same 10 damage the player takes 7 from a stray and 7.5 from the second type,
        // while the third type deals the full 10.
        assertEquals(7, damageFrom(EntityType.STRAY), 1e-4);
        assertEquals(7.5, damageFrom(EntityType.f_20509_), 1e-4);
        assertEquals(10, damageFrom(EntityType.f_20524_), 1e-4);
    }

    /**
     * Resets health to 20 before each hit, so the returned loss belongs to that one hit.
     */
    private float damageFrom(EntityType<Mob> type) {
        Mob mob = TestHost.mob(level, type, 1, 64, 0);
        player.m_21153_(20);
        player.hurt(mob.damageSources().mobAttack(mob), 10);
        return 20 - player.m_21223_();
    }

    @Test
    void aCriticalHitMultipliesTheDamageAndRaisesKnockback() {
        Mob target = TestHost.mob(level, EntityType.f_20524_, 1, 64, 0);
        player.m_21051_(Attributes.f_22282_).m_22100_(1);
        player.m_21051_(RCAttributes.CRIT_CHANCE.get()).m_22100_(0);
        target.hurt(player.damageSources().playerAttack(player), 3);
        // Without a crit 3 damage leaves 17; a certain crit doubles it to 6, leaving 11, and lifts
        // the player's knockback from 1 to 1.4, which the next hit without a crit brings back to
        // 1.
        assertEquals(17, target.m_21223_(), 1e-4);
        assertEquals(1, player.m_21133_(Attributes.f_22282_), 1e-9);
        player.m_21051_(RCAttributes.CRIT_CHANCE.get()).m_22100_(1);
        target.hurt(player.damageSources().playerAttack(player), 3);
        assertEquals(11, target.m_21223_(), 1e-4);
        assertEquals(1.4, player.m_21133_(Attributes.f_22282_), 1e-9);
        player.m_21051_(RCAttributes.CRIT_CHANCE.get()).m_22100_(0);
        target.hurt(player.damageSources().playerAttack(player), 3);
        assertEquals(1, player.m_21133_(Attributes.f_22282_), 1e-9);
    }

    @Test
    void arrowsJoiningTheLevelAreScaledOnce() {
        player.m_7292_(new MobEffectInstance(RCEffects.ARCHERY.get(), 200));
        TestArrow arrow = new TestArrow(level);
        arrow.m_5602_(player);
        arrow.m_20256_(new Vec3(1, 0, 0));
        level.m_7967_(arrow);
        // Adding the same arrow twice must scale it only once: the base damage of 2.0 becomes 2.2
        // and an x speed of 1 becomes 1.2.
        level.m_7967_(arrow);
        assertEquals(2.2, arrow.getBaseDamage(), 1e-9);
        assertEquals(1.2, arrow.m_20184_().f_82479_, 1e-9);
    }

    @Test
    void regenRateHealsEveryTwentyPlayerTicks() {
        player.m_7292_(new MobEffectInstance(RCEffects.REGENERATION.get(), 200));
        player.m_21153_(10);
        // Nineteen player ticks leave health at 10; the twentieth heals 0.2.
        for (int i = 0; i < 19; i++) player.m_8119_();
        assertEquals(10, player.m_21223_(), 1e-6);
        player.m_8119_();
        assertEquals(10.2, player.m_21223_(), 1e-6);
    }

    @Test
    void miningSpeedScalesTheBreakSpeed() {
        player.m_7292_(new MobEffectInstance(RCEffects.MINING.get(), 200));
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, 4);
        MinecraftForge.EVENT_BUS.post(event);
        // A break speed of 4 becomes 5, a factor of 1.25.
        assertEquals(5, event.getNewSpeed(), 1e-6);
    }

    /**
     * AbstractArrow is abstract, so this minimal subclass on a type with no factory lets the test
     * create one.
     */
    private static final class TestArrow extends AbstractArrow {
        private static final EntityType<TestArrow> TYPE = new EntityType<>(null, MobCategory.MISC, 0.5F, 0.5F, false);

        TestArrow(Level level) {
            super(TYPE, level);
        }
    }
}
