/*
 * Beneficial effect that adds to the REGEN_RATE attribute an amount chosen per instance through
 * the constructor argument.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class RegenerationEffect extends MobEffect {

    private static final UUID REGEN_UUID = UUID.fromString("8ba7d055-7aec-4670-893d-646cfb3fe660");

    /**
     * Every instance shares REGEN_UUID, so instances built with different values still use the
     * same modifier id on the attribute.
     */
    public RegenerationEffect(float regenValue) {
        super(MobEffectCategory.BENEFICIAL, 0xFF69B4);
        this.m_19472_(RCAttributes.REGEN_RATE.get(), REGEN_UUID.toString(), regenValue, AttributeModifier.Operation.ADDITION);
    }
}
