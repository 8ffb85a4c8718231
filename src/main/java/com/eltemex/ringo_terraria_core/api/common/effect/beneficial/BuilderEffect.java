/*
 * Beneficial effect, brown from EffectColor, passing m_19472_ two entries keyed by fixed UUID
 * strings. ForgeMod.BLOCK_REACH gets ADDITION 1.0, a flat one added before any multiplying
 * operation. RCAttributes.BLOCK_PLACE_SPEED gets MULTIPLY_TOTAL 0.25, so its total is multiplied
 * by 1.25, e.g. 4 becomes 5.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.common.ForgeMod;

public class BuilderEffect extends MobEffect {

    private static final UUID BUILDER_REACH_UUID     = UUID.fromString("a3d8e2b4-2c7a-4f0e-b1a9-3c6b5d7e8f0a");
    private static final UUID BUILDER_SPEED_UUID     = UUID.fromString("b4e9f3c5-3d8b-5a1f-c2b0-4d7c6e8f9a1b");

    public BuilderEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.BROWN.getRGB());

        this.m_19472_(ForgeMod.BLOCK_REACH.get(),         BUILDER_REACH_UUID.toString(), 1.0, AttributeModifier.Operation.ADDITION);
        this.m_19472_(RCAttributes.BLOCK_PLACE_SPEED.get(), BUILDER_SPEED_UUID.toString(), 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
