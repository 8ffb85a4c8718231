/*
 * Beneficial effect with no attribute modifiers or tick logic of its own; its m_6584_ override
 * returns true for any input.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NightOwlEffect extends MobEffect {

    public NightOwlEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x00FF00);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) { return true; }

}
