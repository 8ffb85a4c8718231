/*
 * Forge-bus listeners link the INVISIBILITY effect to player damage and to mob targeting. A
 * damaged player that m_21023_ reports as having the effect has it passed to m_21195_. When a mob
 * switches its target to a player, onChangeTarget may cancel the switch. It reads the player's
 * stealth attribute, weakens it against mobs with a large m_21233_, and then filters by distance
 * and by a roll from the shared RANDOM.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.invisibility;

import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import java.util.Random;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InvisibilityHandler {

    private static final Random RANDOM = new Random();
    /**
     * Stealth values below this count as zero, and reduced ranges below it skip the distance
     * division.
     */
    private static final double EPSILON = 0.001;

    /**
     * HIGH priority runs this ahead of default-priority listeners of the same damage event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_21023_(RCEffects.INVISIBILITY.get())) {
                player.m_21195_(RCEffects.INVISIBILITY.get());
            }
        }
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        // Проверяем, что атакующий — моб, а цель новая — Игрок
        if (event.getEntity() instanceof Mob mob && event.getNewTarget() instanceof Player player) {

            double baseStealth = player.m_21133_(AttributeCompat.getStealth());
            // With that mod loaded the attribute is divided by 100, so 30 becomes 0.3, to fit the
            // 0 to 1 scale used below.
            if (ModCompat.PASSIVE_SKILL_TREE.isLoaded()) baseStealth /= 100.0;
            // Returning without touching the event keeps whatever target the mob chose.
            if (baseStealth < EPSILON) return;


            double effectiveStealth = baseStealth;
            if (player.m_21023_(RCEffects.INVISIBILITY.get()) && player.f_20911_) {
                // Взмах рукой под невидимостью ограничивает скрытность
                effectiveStealth = Math.min(baseStealth, 0.25);
            }
            effectiveStealth = applyHpScaling(effectiveStealth, mob);
            // The clamp keeps the range and chance maths in 0 to 1, since a stealth above 1 would
            // make reducedRange negative.
            effectiveStealth = Math.min(1.0, Math.max(0.0, effectiveStealth));
            if (effectiveStealth < EPSILON) return;

            double distance = mob.m_20270_(player);
            double followRange = mob.m_21133_(Attributes.f_22277_);

            // Stealth shrinks how far away the mob may pick the player: an f_22277_ of 32 with
            // stealth 0.5 gives 16, so a player 20 away is always dropped.
            double reducedRange = followRange * (1.0 - effectiveStealth);
            if (distance > reducedRange) {
                event.setNewTarget(null);
                return;
            }

            // Within the reduced range the chance starts at 1 - stealth and grows by up to half as
            // the player gets closer: stealth 0.5, range 16 and distance 8 give 0.5 × 1.25 =
            // 0.625.
            double targetChance = (1.0 - effectiveStealth);

            if (reducedRange > EPSILON) {
                double distanceFactor = 1.0 + 0.5 * (1.0 - (distance / reducedRange));
                targetChance *= distanceFactor;
            }

            targetChance = Math.min(1.0, targetChance);
            // nextDouble lies in [0, 1), so a chance of 1.0 always keeps the target.
            if (RANDOM.nextDouble() > targetChance) {
                event.setNewTarget(null);
            }
        }
    }

    /**
     * Mobs at or below stealthBaseHp leave stealth unchanged. Above it, stealth is multiplied by
     * (base / m_21233_) ^ falloffPower, so base 20, a mob at 80 and power 1 turn 0.8 into 0.2.
     */
    private static double applyHpScaling(double stealth, Mob mob) {
        double mobMaxHp = mob.m_21233_();
        double baseHp = RCEffectsConfig.stealthBaseHp;
        double falloffPower = RCEffectsConfig.stealthHpFalloffPower;

        if (mobMaxHp <= baseHp) return stealth;

        double ratio = baseHp / mobMaxHp;
        return stealth * Math.pow(ratio, falloffPower);
    }
}
