package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Breathe water instead of air: while the bearer is in water its air supply is kept full.
 */
public class GillsEffect extends MobEffect {

    public GillsEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.GILLS.getRGB());
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_20069_()) {
            entity.m_20301_(entity.m_6062_());
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
