/*
 * Beneficial effect that, whenever m_6742_ runs, checks m_6060_ and, when it holds, calls m_20095_
 * and m_7311_(0).
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ObsidianSkinEffect extends MobEffect {

    public ObsidianSkinEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x4B0082);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Both calls happen only when m_6060_ is true, so an entity in the other state is left
        // unchanged.
        if (entity.m_6060_()) {
            entity.m_20095_();
            entity.m_7311_(0);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
