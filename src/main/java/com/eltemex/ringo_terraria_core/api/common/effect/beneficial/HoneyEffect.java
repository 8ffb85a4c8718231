/*
 * Beneficial effect, colour 16738740, whose ADDITION on RCAttributes.REGEN_RATE comes from the
 * constructor's float, widened to double. Every instance uses the same REGEN_UUID string, whatever
 * amount it was built with.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class HoneyEffect extends MobEffect {

    private static final UUID REGEN_UUID = UUID.fromString("8bb7d055-7aec-4670-893d-646cfb3fe660");

    public HoneyEffect(float pHealAmpScale) {
        super(MobEffectCategory.BENEFICIAL, 16738740);
        this.m_19472_(RCAttributes.REGEN_RATE.get(), REGEN_UUID.toString(), pHealAmpScale, AttributeModifier.Operation.ADDITION);
    }


}
