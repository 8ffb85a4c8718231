/*
 * Beneficial effect that lowers the SPAWN_RATE and MAX_MOBS attributes and adds to the stealth
 * attribute while active. Whenever m_6742_ runs, it calls m_6842_(true) if m_20145_ reports false.
 * When its modifiers are removed, the superclass drops them first. The m_6842_ state is then reset
 * to false only if the entity has neither MobEffects.f_19609_ nor RCEffects.INVISIBILITY, so a
 * remaining source keeps it.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class InvisibilityEffect extends MobEffect {

    /**
     * Each modifier has its own fixed UUID, so it can be found and removed again; the three values
     * must stay distinct.
     */
    private static final UUID SPAWN_RATE_UUID = UUID.fromString("a1e5d2c3-9b7f-4d6a-8c4e-b0f3d7a2e9c4");
    private static final UUID MAX_MOBS_UUID = UUID.fromString("c2b7f6a5-3d9e-4f1a-b8c7-d0e2f4b9a1e5");
    private static final UUID STEALTH_UUID = UUID.fromString("d4f8b3a1-7c2e-4f9d-a5b6-e1c3d7f2a8b9");
    /**
     * The _PST constants give the same bonus as a percentage (75 and 25) that the plain constants
     * give as a fraction (0.75 and 0.25).
     */
    public static final double STEALTH_IDLE = 0.75;
    public static final double STEALTH_ACTIVE = 0.25;
    public static final double STEALTH_IDLE_PST = 75;
    public static final double STEALTH_ACTIVE_PST = 25;

    public InvisibilityEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x87CEEB);

        // MULTIPLY_TOTAL with -0.17 multiplies the final value by 0.83, so a spawn rate of 1.0
        // becomes 0.83; max mobs likewise ends at 80% of its total.
        this.m_19472_(RCAttributes.SPAWN_RATE.get(), SPAWN_RATE_UUID.toString(), -0.17, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(RCAttributes.MAX_MOBS.get(), MAX_MOBS_UUID.toString(), -0.20, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // The scale is chosen once, in the constructor: 75 if the passive skill tree mod is loaded
        // at that moment, otherwise 0.75.
        double stealthValue = ModCompat.PASSIVE_SKILL_TREE.isLoaded() ? STEALTH_IDLE_PST : STEALTH_IDLE;
        this.m_19472_(AttributeCompat.getStealth(), STEALTH_UUID.toString(), stealthValue, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) { return true; }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Guarded so m_6842_ is only called when m_20145_ returns false, which avoids setting the
        // state again on every call.
        if (!entity.m_20145_()) entity.m_6842_(true);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        // Both effects are checked because either one may still be applied after this one ends.
        boolean stillHasInvisibility = entity.m_21023_(MobEffects.f_19609_) || entity.m_21023_(RCEffects.INVISIBILITY.get());
        if (!stillHasInvisibility) entity.m_6842_(false);
    }
}
