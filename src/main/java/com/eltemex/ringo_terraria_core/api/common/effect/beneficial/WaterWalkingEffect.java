/*
 * Beneficial effect with no attribute modifiers of its own; its tick check answers true for every
 * duration and amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WaterWalkingEffect extends MobEffect {

    public WaterWalkingEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.GRAY_BLUE.getRGB());
    }
    
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
