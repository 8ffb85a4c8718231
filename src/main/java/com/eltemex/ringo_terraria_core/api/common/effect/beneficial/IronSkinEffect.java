/*
 * Beneficial effect that, while active, adds a flat 8 to the Attributes.f_22284_ attribute through
 * one modifier keyed by a fixed UUID.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class IronSkinEffect extends MobEffect {

    private static final UUID ARMOR_MOD_UUID = UUID.fromString("a3d8e2b4-2c7a-4f5e-b1a9-3c6b5d7e8f9a");

    public IronSkinEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFFE8);

        // ADDITION applies the 8 before any multiplicative modifiers on the same attribute.
        this.m_19472_(Attributes.f_22284_, ARMOR_MOD_UUID.toString(), 8, AttributeModifier.Operation.ADDITION);
    }
}
