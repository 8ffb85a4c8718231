/*
 * Beneficial effect with no attribute modifiers; its only override makes m_6584_ return true for
 * any duration and amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SpelunkerEffect extends MobEffect {

    public SpelunkerEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @Override public boolean m_6584_(int pDuration, int pAmplifier) { return true; }

}
