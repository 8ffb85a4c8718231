/*
 * Beneficial effect, colour 4887413, passing m_19472_ an ADDITION of -0.1 on
 * RCAttributes.INCOMING_DAMAGE under a fixed UUID string. The value drops by a flat 0.1 before any
 * multiplying operation, e.g. 1.0 becomes 0.9.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class EnduranceEffect extends MobEffect {

    private static final UUID RESISTANCE_UUID  = UUID.fromString("8a1eb7c2-1e0a-4a0f-8c3a-2d7d2a5b5d5b");

    public EnduranceEffect() {
        super(MobEffectCategory.BENEFICIAL, 4887413);

        this.m_19472_(RCAttributes.INCOMING_DAMAGE.get(), RESISTANCE_UUID.toString(), -0.1, AttributeModifier.Operation.ADDITION);
    }
}
