/*
 * Beneficial effect whose only behaviour is a MULTIPLY_TOTAL modifier of 0.5 on the attribute
 * keyed by ATTACK_KNOCKBACK_UUID; at amplifier 0 the final value is multiplied by 1.5, so 2.0
 * becomes 3.0.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TitanEffect extends MobEffect {
    private static final UUID ATTACK_KNOCKBACK_UUID = UUID.fromString("0658604f-f2e8-4fc4-985a-3f977ab61cee");

    public TitanEffect() {
        super(MobEffectCategory.BENEFICIAL, 16729344);
        this.m_19472_(Attributes.f_22282_, ATTACK_KNOCKBACK_UUID.toString(), 0.5D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
