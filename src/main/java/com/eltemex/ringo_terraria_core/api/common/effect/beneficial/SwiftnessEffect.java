/*
 * Beneficial effect that, while active, raises the Attributes.f_22279_ attribute through a single
 * MULTIPLY_TOTAL modifier of 0.25.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SwiftnessEffect extends MobEffect {

    private static final UUID SPEED_UUID = UUID.fromString("b7e4c1d5-3f9a-4e6b-8c2d-5a1f7e3b9d4c");

    public SwiftnessEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x00FF00);
        // MULTIPLY_TOTAL scales the final value by 1.25, so 0.1 becomes 0.125.
        this.m_19472_(Attributes.f_22279_, SPEED_UUID.toString(), 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
