/*
 * Beneficial effect, colour 16777215, passing m_19472_ MULTIPLY_TOTAL 2.0 on ForgeMod.SWIM_SPEED
 * under a fixed UUID string. One plus 2.0 triples the total, e.g. 1.0 becomes 3.0.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeMod;

public class FlipperEffect extends MobEffect {

    private static final UUID SWIM_SPEED_UUID = UUID.fromString("8a1eb7c2-1e0a-4a0a-8c3a-2d7d2a5b5d5b");

    public FlipperEffect() {
        super(MobEffectCategory.BENEFICIAL, 16777215);
        this.m_19472_(ForgeMod.SWIM_SPEED.get(), SWIM_SPEED_UUID.toString(), 2.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
