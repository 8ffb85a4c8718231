/*
 * Beneficial effect coloured EffectColor.PURPLE with no attribute entries; it only overrides
 * m_6584_ to return true for every duration and amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GravitationEffect extends MobEffect {

    public GravitationEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.PURPLE.getRGB());
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
