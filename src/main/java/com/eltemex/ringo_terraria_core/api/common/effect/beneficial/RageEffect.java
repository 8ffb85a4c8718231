/*
 * Beneficial effect that, while active, adds a flat 0.10 to the crit chance attribute supplied by
 * AttributeCompat.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class RageEffect extends MobEffect {

    private static final UUID CRIT_CHANCE_UUID = UUID.fromString("0658604f-f2e7-4fc4-985a-3f977ab61cee");

    public RageEffect() {
        // 16729344 is the effect color written as a packed RGB integer in decimal rather than hex.
        super(MobEffectCategory.BENEFICIAL, 16729344);

        this.m_19472_(AttributeCompat.getCritChance(), CRIT_CHANCE_UUID.toString(), 0.10, AttributeModifier.Operation.ADDITION);
    }
}
