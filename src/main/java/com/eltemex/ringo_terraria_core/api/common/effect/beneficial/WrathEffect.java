/*
 * Beneficial effect that adds a flat 0.10 to OUTGOING_DAMAGE through an ADDITION modifier keyed by
 * a fixed UUID. The amount grows with the level, since the base class multiplies it by amplifier +
 * 1, giving 0.20 at amplifier 1.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Wrath шостояние: увеличивает урон, наносимый этой сущностью
 */
public class WrathEffect extends MobEffect {
    private static final UUID DAMAGE_BOOST_UUID = UUID.fromString("3b683a42-1752-4e76-8976-4425338869b2");
    
    public WrathEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF69B4);
        // 10% бонус к общему урону удара
        this.m_19472_(RCAttributes.OUTGOING_DAMAGE.get(), DAMAGE_BOOST_UUID.toString(), 0.10D, AttributeModifier.Operation.ADDITION);
    }
}
