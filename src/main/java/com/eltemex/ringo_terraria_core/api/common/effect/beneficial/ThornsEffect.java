/*
 * Beneficial effect whose only behaviour is one ADDITION modifier of 1 on THORNS_DAMAGE, keyed by
 * a fixed UUID; the base MobEffect scales the amount by amplifier + 1, so level II adds 2.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ThornsEffect extends MobEffect {
    private static final UUID DAMAGE_UUID = UUID.fromString("457423bc-e57c-467b-911a-a1c8eecbcdf9");

    public ThornsEffect() {
        super(MobEffectCategory.BENEFICIAL, 9109504);
        this.m_19472_(RCAttributes.THORNS_DAMAGE.get(), DAMAGE_UUID.toString(), 1, AttributeModifier.Operation.ADDITION);
    }
}
