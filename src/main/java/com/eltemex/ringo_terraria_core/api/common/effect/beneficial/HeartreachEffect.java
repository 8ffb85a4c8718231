/*
 * Beneficial effect coloured EffectColor.HEARTREACH, passing m_19472_ an ADDITION of 18.0 on
 * RCAttributes.HEART_PICKUP_RANGE under a fixed UUID string. The value grows by a flat 18 before
 * any multiplying operation, e.g. 2 becomes 20.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class HeartreachEffect extends MobEffect {

    private static final UUID HEART_PICKUP_RANGE_UUID = UUID.fromString("8f7a3b2c-5d1e-4a9f-b6c8-e2d4f0a1b3c5");

    public HeartreachEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.HEARTREACH.getRGB());
        this.m_19472_(RCAttributes.HEART_PICKUP_RANGE.get(), HEART_PICKUP_RANGE_UUID.toString(), 18.0, AttributeModifier.Operation.ADDITION);
    }
}
