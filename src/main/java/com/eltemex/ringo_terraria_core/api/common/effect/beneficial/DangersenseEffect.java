/*
 * Beneficial effect, colour 16711680, with no attribute entries; its only override makes m_6584_
 * return true for any arguments.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DangersenseEffect extends MobEffect {

    public DangersenseEffect() {
        super(MobEffectCategory.BENEFICIAL, 16711680);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
