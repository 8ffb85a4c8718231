/*
 * Defines a beneficial mob effect, tinted with EffectColor.ORANGE, that adds no attribute
 * modifiers; its only override makes m_6584_ return true for every duration and amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class InfernoEffect extends MobEffect {

    public InfernoEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.ORANGE.getRGB());
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) { return true; }

}
