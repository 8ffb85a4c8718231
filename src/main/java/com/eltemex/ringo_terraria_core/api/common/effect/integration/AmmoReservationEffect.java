/*
 * Beneficial gold (0xFFD700) effect that adds 0.2 with ADDITION to
 * RCAttributes.AMMO_RESERVATION_CHANCE, under a fixed UUID.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.integration;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Adds to the chance of not consuming ammo.
 */
public class AmmoReservationEffect extends MobEffect {
    private static final UUID AMMO_RESERVATION_UUID = UUID.fromString("c5f0a4b6-4e9c-4a2e-d3c1-5e8d7f0a1b2c");

    public AmmoReservationEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
        // The holder is checked when the constructor runs; if it is still null then, the effect
        // ends up with no modifier at all.
        if (RCAttributes.AMMO_RESERVATION_CHANCE != null) {
            this.m_19472_(RCAttributes.AMMO_RESERVATION_CHANCE.get(), AMMO_RESERVATION_UUID.toString(), 0.2, AttributeModifier.Operation.ADDITION);
        }
    }
}
