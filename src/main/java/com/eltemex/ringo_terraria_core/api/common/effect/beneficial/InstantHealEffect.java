/*
 * Instant beneficial effect that heals players by an amount scaled from the amplifier and a
 * configured divisor, and adds that amount to item tooltips. getHealAmount is the one formula used
 * both when the effect is applied and in addAmplifierTooltip. terrariaHpToAmplifier inverts that
 * formula, so a wanted heal value can be turned back into an amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.common.effect.IAmplifierTooltipEffect;
import com.eltemex.ringo_terraria_core.api.util.EffectColor;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class InstantHealEffect extends InstantenousMobEffect implements IAmplifierTooltipEffect {

    /**
     * Heal per amplifier level, before it is divided by the configured divisor.
     */
    private static final float BASE_HP = 5.0f;

    public InstantHealEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.PINK.getRGB());
    }

    @Override
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource,
                         LivingEntity target, int amplifier, double health) {
        // Returns early when the level's f_46443_ flag is set, so healing only happens where it is
        // false; targets that are not players are ignored.
        if (target.m_9236_().f_46443_) return;
        if (target instanceof Player player) {
            float healAmount = getHealAmount(amplifier);
            player.m_5634_(healAmount);
        }
    }

    /**
     * Example: amplifier 1 with a divisor of 2.0 gives 5 * 2 / 2 = 5.0.
     */
    public static float getHealAmount(int amplifier) {
        float divisor = (float) RCEffectsConfig.restoringHealthDivisor;
        return BASE_HP * (amplifier + 1) / divisor;
    }

    public static int terrariaHpToAmplifier(int terrariaHp) {
        double divisor = RCEffectsConfig.restoringHealthDivisor;
        // Inverse of getHealAmount, truncated toward zero: 10 HP with divisor 2.0 gives (int)(20 /
        // 5) - 1 = 3, and getHealAmount(3) = 5 * 4 / 2 = 10. A request of 1 HP gives (int)0.4 - 1
        // = -1.
        return (int) (terrariaHp * divisor / BASE_HP) - 1;
    }


    @Override
    public void addAmplifierTooltip(List<Component> tooltip, int amplifier) {
        float healAmount = getHealAmount(amplifier);
        // Shows the heal with one decimal place, for example 2.5, on a green line.
        tooltip.add(Component.m_237110_("tooltip.ringo_terraria_core.restoring_health",
                String.format("%.1f", healAmount)).m_130940_(ChatFormatting.GREEN));
    }
}
