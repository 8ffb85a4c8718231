/*
 * Scales Ars Nouveau spell damage before it is applied. MAGIC_POWER on the caster multiplies it by
 * 1.2, then MANA_SICKNESS cuts it by a share that grows with the remaining duration. Both steps
 * act on event.damage in that order, so their factors multiply.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.integration;

import com.hollingsworth.arsnouveau.api.event.SpellDamageEvent;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 施法者拥有魔法威力(MAGIC_POWER)时，魔法伤害提高 20%。
 * 施法者拥有魔力症状(MANA_SICKNESS) Debuff 时，魔法伤害降低。
 * 降低百分比为 剩余刻数 * 25 / 100，且不超过 50%。
 * 例如，剩余 160 刻时，伤害减少 40%，即 魔伤 * 0.6
 */
public class ArsSpellDamageHandler {

    private static final int BASE_TICKS = 100; // 5秒 = 100 ticks
    private static final int MAX_REDUCTION = 50; // 伤害减少最高上限 50%

    @SubscribeEvent
    public void onSpellDamagePre(SpellDamageEvent.Pre event) {
        LivingEntity caster = event.caster;

        if (RCEffects.MAGIC_POWER != null && caster.m_21023_(RCEffects.MAGIC_POWER.get())) {
            // 魔法威力BUFF为 20%
            event.damage *= 1.2F;
        }

        // A missing MANA_SICKNESS entry ends the handler here, after MAGIC_POWER has already been
        // applied.
        if (RCEffects.MANA_SICKNESS == null) return;

        MobEffectInstance debuff = caster.m_21124_(RCEffects.MANA_SICKNESS.get());
        if (debuff != null) {
            int remaining = debuff.m_19557_();

            // 计算减伤百分比
            int reducePct = Math.min(MAX_REDUCTION, (remaining * 25 / 100));
            float factor = 1.0f - (reducePct / 100.0f);

            event.damage *= factor;
        }
    }
}
