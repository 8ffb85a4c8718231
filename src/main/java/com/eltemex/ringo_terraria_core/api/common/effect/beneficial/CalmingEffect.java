/*
 * Beneficial effect, colour 11393254, passing m_19472_ negative MULTIPLY_TOTAL amounts under fixed
 * UUID strings: -0.39 on RCAttributes.SPAWN_RATE and -0.4 on MAX_MOBS. These multiply the totals
 * by 0.61 and 0.6, e.g. 10 becomes 6.1 and 6. m_6584_ returns true for every duration and
 * amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class CalmingEffect extends MobEffect {

    private static final UUID SPAWN_RATE_UUID  = UUID.fromString("d3f2a7c1-4e8b-4c19-bb27-9a5d0e2f7c3a");
    private static final UUID MAX_MOBS_UUID    = UUID.fromString("f8b1c4e2-7a3d-4eec-a4b7-2d1f8c9a0e5b");

    public CalmingEffect() {
        super(MobEffectCategory.BENEFICIAL, 11393254);

        this.m_19472_(RCAttributes.SPAWN_RATE.get(), SPAWN_RATE_UUID.toString(), -0.39, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(RCAttributes.MAX_MOBS.get(),    MAX_MOBS_UUID.toString(), -0.4, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
