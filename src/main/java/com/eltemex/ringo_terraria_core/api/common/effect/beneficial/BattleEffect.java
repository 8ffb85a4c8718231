/*
 * Beneficial effect, colour 9786545, passing m_19472_ an amount of 1.0 with MULTIPLY_TOTAL on both
 * RCAttributes.SPAWN_RATE and MAX_MOBS, each under its own fixed UUID string. One plus 1.0 doubles
 * both totals, e.g. 10 becomes 20. m_6584_ returns true for every duration and amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class BattleEffect extends MobEffect {

    private static final UUID SPAWN_RATE_UUID  = UUID.fromString("a3d9f8c7-6b15-4b8d-8b7a-1e7d3f9a2c1b");
    private static final UUID MAX_MOBS_UUID    = UUID.fromString("b5e2d4f9-3a7c-4e1d-9f8b-2d6c1a3e5f7d");

    public BattleEffect() {
        super(MobEffectCategory.BENEFICIAL, 9786545);

        this.m_19472_(RCAttributes.SPAWN_RATE.get(), SPAWN_RATE_UUID.toString(), 1.00, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(RCAttributes.MAX_MOBS.get(),    MAX_MOBS_UUID.toString(), 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
