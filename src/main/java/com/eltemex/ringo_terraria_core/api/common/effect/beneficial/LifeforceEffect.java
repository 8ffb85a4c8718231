/*
 * Beneficial effect that, while active, raises the Attributes.f_22276_ attribute through a single
 * MULTIPLY_TOTAL modifier of 0.2.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LifeforceEffect extends MobEffect {

    private static final UUID MAX_HEALTH_UUID = UUID.fromString("bad4b9c3-3eb5-4e0c-a754-be4ace16b2c9");

    public LifeforceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFA500);

        // MULTIPLY_TOTAL multiplies the final value by 1 + 0.2, so a total of 20 becomes 24.
        this.m_19472_(Attributes.f_22276_, MAX_HEALTH_UUID.toString(), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
