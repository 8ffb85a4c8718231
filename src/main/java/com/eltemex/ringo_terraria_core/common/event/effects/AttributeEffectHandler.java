/*
 * Forge event handlers that turn the mod's custom player attributes and effects into gameplay
 * changes: reflected thorns damage, cold and mob damage reduction, arrow damage and speed, random
 * critical hits, incoming and outgoing damage scaling, timed regeneration and mining speed. Each
 * LivingHurtEvent handler multiplies the amount it finds on the event, so the scaling from several
 * handlers stacks. The crit, arrow and mining handlers return early when AttributesLib is reported
 * loaded. This matches AttributeModificationHandler, which only adds those attributes to players
 * when AttributesLib is absent.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AttributeEffectHandler {

    private static final Logger log =
            LoggerFactory.getLogger(AttributeEffectHandler.class);

    /**
     * A fixed UUID lets the crit knockback modifier be found and removed on later hits instead of
     * piling up.
     */
    private static final UUID CRIT_KNOCKBACK_UUID =
            UUID.fromString("a8d3e2b4-1c2a-4f5e-b1a9-4c7b5d6e8f9a");
    /**
     * Persistent-data flag that marks an arrow as already scaled, so it is not scaled again when
     * it re-enters a level.
     */
    private static final String ARROW_DONE_TAG =
            "ringo_terraria_core.arrow.done";

    // THORNS — возврат урона атакующему
    @SubscribeEvent
    public static void handleThornsDamage(LivingHurtEvent event) {
        // Only a living attacker hitting a player who has the THORNS effect triggers reflection;
        // the attacker is the causing entity of the source, so a shooter is hit back for its
        // projectile.
        if (event.getSource().getEntity() instanceof LivingEntity attacker
                && event.getEntity() instanceof Player player
                && player.hasEffect(RCEffects.THORNS.get())) {

            // Reflected damage is the incoming amount times THORNS_DAMAGE, e.g. a hit of 8 with a
            // value of 0.5 returns 4; a value of zero or below returns nothing.
            double damageMultiplier =
                    player.getAttributeValue(RCAttributes.THORNS_DAMAGE.get());
            if (damageMultiplier <= 0) return;

            float damageToReturn = event.getAmount() * (float) damageMultiplier;

            // A configured cap of zero or less means no limit; with a cap of 3 the 4 above is cut
            // to 3.
            double maxDamage = RCEffectsConfig.thornsMaxDamage;
            if (maxDamage > 0 && damageToReturn > maxDamage) {
                damageToReturn = (float) maxDamage;
            }

            // The player's own incoming hit is left unchanged; the reflected damage is dealt as a
            // thorns damage source credited to the player.
            attacker.hurt(player.damageSources().thorns(player), damageToReturn);
        }
    }

    // FROZEN — снижение урона от холода и мобов/боссов
    private static final net.minecraft.resources.ResourceLocation COLD_DAMAGE_TYPE =
            new net.minecraft.resources.ResourceLocation("attributeslib", "cold_damage");

    @SubscribeEvent
    public static void handleFrozenDamage(
            LivingHurtEvent event) {

        if (!(event.getEntity() instanceof Player player)) return;
        // The reduction applies only while the player has the WARMTH effect.
        if (!player.hasEffect(RCEffects.WARMTH.get())) return;

        float damage = event.getAmount();
        boolean applied = false;

        if (ModCompat.ATTRIBUTESLIB.isLoaded()) {
            // Registry id of the damage type, or null when the holder has no key, in which case
            // the comparison below fails.
            net.minecraft.resources.ResourceLocation dmgId = event.getSource().typeHolder()
                    .unwrapKey()
                    .map(k -> k.location())
                    .orElse(null);

            // AttributesLib cold damage is cut by 30%, e.g. 10 becomes 7, and the mob and boss
            // checks are then skipped.
            if (COLD_DAMAGE_TYPE.equals(dmgId)) {
                damage *= 0.70f;
                applied = true;
            }
        }

        // The mob check runs first, so a source matching both tags gets the 30% cut rather than
        // the 25% one.
        if (!applied) {
            var sourceEntity = event.getSource().getEntity();
            if (sourceEntity != null) {
                if (com.eltemex.ringo_terraria_core.core.tags.RCEntityTags.isMob(sourceEntity)) {
                    damage *= 0.70f;
                    applied = true;
                } else if (com.eltemex.ringo_terraria_core.core.tags.RCEntityTags.isBossOrBossProjectile(sourceEntity)) {
                    damage *= 0.75f;
                    applied = true;
                }
            }
        }

        // The amount is written back only when one of the reductions matched.
        if (applied) {
            event.setAmount(damage);
        }
    }


    // Arrow Damage & Velocity (отключено при Apothic Attributes)
    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        // These attributes are not added to players while AttributesLib is loaded, so the handler
        // does nothing then.
        if (ModCompat.ATTRIBUTESLIB.isLoaded()) return;
        if (!(event.getEntity() instanceof AbstractArrow arrow)) return;
        // Scaling happens once, on the server; the flag check stops a second pass when a saved
        // arrow is loaded again.
        if (arrow.level().isClientSide) return;
        if (arrow.getPersistentData().getBoolean(ARROW_DONE_TAG)) return;

        // Arrows without a living owner keep their vanilla damage and speed.
        if (!(arrow.getOwner() instanceof LivingEntity owner)) return;

        // Either lookup is null when the owner lacks the attribute, as for non-player owners, and
        // that value is then left unchanged.
        AttributeInstance arrowDmgAttr =
                owner.getAttribute(RCAttributes.ARROW_DAMAGE.get());
        AttributeInstance arrowVelAttr =
                owner.getAttribute(RCAttributes.ARROW_VELOCITY.get());

        if (arrowDmgAttr != null) {
            // Example: base damage 2.0 with an arrow damage value of 1.5 becomes 3.0.
            arrow.setBaseDamage(arrow.getBaseDamage() * arrowDmgAttr.getValue());
        }
        if (arrowVelAttr != null) {
            // Scaling the motion vector keeps its direction and changes only the speed, e.g. 1.25
            // makes the arrow 25% faster.
            arrow.setDeltaMovement(
                    arrow.getDeltaMovement().scale(arrowVelAttr.getValue())
            );
        }

        // The flag is set only after scaling, and only for arrows that reached this point.
        arrow.getPersistentData().putBoolean(ARROW_DONE_TAG, true);
    }

    // Critical Strike — отключено для Apothic Attributes
    @SubscribeEvent
    public static void handleCriticalStrike(LivingHurtEvent event) {
        if (ModCompat.ATTRIBUTESLIB.isLoaded()) return;
        // Only direct hits by a player count; an arrow is the direct entity of its own hit, so
        // arrow hits never crit here.
        if (!(event.getSource().getDirectEntity() instanceof Player player)) return;

        double critChance = player.getAttributeValue(RCAttributes.CRIT_CHANCE.get());
        double critDamage = player.getAttributeValue(RCAttributes.CRIT_DAMAGE.get());

        // nextDouble is in [0,1), so a chance of 0.25 crits about one hit in four, 0 never crits
        // and 1 or more always crits.
        if (player.getRandom().nextDouble() < critChance) {
            // Критический урон
            applyCriticalDamage(event, critDamage);

            // Knockback критика
            applyKnockbackModifier(player);

            // Визуальный эффект
            spawnCritParticles(event.getEntity());
        } else if (player.getAttribute(Attributes.ATTACK_KNOCKBACK) != null) {
            // On a normal hit, knockback left over from an earlier crit is removed.
            player.getAttribute(Attributes.ATTACK_KNOCKBACK).removeModifier(CRIT_KNOCKBACK_UUID);
        }
    }

    // Incoming Damage (урон, который ты получаешь)
    @SubscribeEvent
    public static void handleIncomingDamage(LivingHurtEvent event) {
        // This runs for every living victim, but only players receive this attribute, so for other
        // entities the lookup is null and the damage is unchanged.
        LivingEntity entity = event.getEntity();

        AttributeInstance damageAttr =
                entity.getAttribute(RCAttributes.INCOMING_DAMAGE.get());
        if (damageAttr != null) {
            double modifier = damageAttr.getValue();
            // Negative values reduce damage, e.g. -0.25 turns 12 into 9.
            float newAmount = event.getAmount() * (float) (1.0 + modifier);
            // Если входящий урон +100% → модификатор 1.0 → damageAmount = amount * 2
            event.setAmount(newAmount);
        }
    }

    // Outgoing Damage (урон, который ты наносишь)
    @SubscribeEvent
    public static void handleOutgoingDamage(LivingHurtEvent event) {
        if (!(event.getSource().getEntity() instanceof LivingEntity livingAttacker)) return;

        AttributeInstance damageAttr =
                livingAttacker.getAttribute(RCAttributes.OUTGOING_DAMAGE.get());
        if (damageAttr != null) {
            double modifier = damageAttr.getValue();
            // A zero modifier leaves the amount untouched.
            if (modifier != 0.0) {
                float newAmount = event.getAmount() * (float) (1.0 + modifier);
                // +100% урон = x2
                event.setAmount(newAmount);
            }
        }
    }

    // Regeneration Rate
    @SubscribeEvent
    public static void handleRegenRate(TickEvent.PlayerTickEvent event) {
        // Runs once per tick in the END phase, and only on the server.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.level().isClientSide) return;

        Player player = event.player;
        AttributeInstance regenAttr =
                player.getAttribute(RCAttributes.REGEN_RATE.get());

        if (regenAttr != null) {
            double regenRate = regenAttr.getValue();
            if (regenRate > 0) {
                // Добавляем regenRate здоровья в секунду
                if (player.getHealth() < player.getMaxHealth() &&
                        player.tickCount % 20 == 0) { // Раз в секунду
                    // The heal amount is in health points, so a rate of 1 restores half a heart
                    // each second.
                    player.heal((float) regenRate);
                }
            }
        }
    }

    // Mining Speed — отключено для Apothic Attributes
    @SubscribeEvent
    public static void handleMiningSpeed(PlayerEvent.BreakSpeed event) {
        if (ModCompat.ATTRIBUTESLIB.isLoaded()) return;
        Player player = event.getEntity();
        AttributeInstance miningAttr =
                player.getAttribute(RCAttributes.MINING_SPEED.get());

        if (miningAttr != null) {
            // Множитель скорости копания → x1.2 = +20%
            double miningSpeed = miningAttr.getValue();
            // A value of 1 leaves the speed unchanged and values below 1 slow mining.
            event.setNewSpeed((float) (event.getNewSpeed() * miningSpeed));
        }
    }

    // --- Вспомогательные методы ---

    private static void applyCriticalDamage(
            LivingHurtEvent event,
            double critDamage) {
        // critDamage is a plain multiplier, not a bonus: 1.5 turns 10 into 15, while 1.0 gives a
        // crit with no extra damage.
        event.setAmount((float) (event.getAmount() * critDamage));
    }

    private static void applyKnockbackModifier(Player player) {
        AttributeInstance knockback = player.getAttribute(Attributes.ATTACK_KNOCKBACK);
        if (knockback != null) {
            // The old modifier is removed first because adding a modifier whose UUID is already
            // present throws.
            knockback.removeModifier(CRIT_KNOCKBACK_UUID);
            // MULTIPLY_TOTAL with 0.4 multiplies the final knockback by 1.4.
            AttributeModifier modifier = new AttributeModifier(
                    CRIT_KNOCKBACK_UUID,
                    "Crit Knockback",
                    0.4,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            );
            knockback.addTransientModifier(modifier); // transient = не сохраняется
        }
    }

    private static void spawnCritParticles(LivingEntity entity) {
        if (entity.level() instanceof ServerLevel serverLevel) {
            // Sends five crit particles at the victim's eye height, spread 0.5 horizontally and
            // 0.2 vertically, to nearby clients.
            serverLevel.sendParticles(ParticleTypes.CRIT,
                    entity.getX(), entity.getY() + entity.getEyeHeight(), entity.getZ(),
                    5, 0.5, 0.2, 0.5, 0.0);
        }
    }
}
