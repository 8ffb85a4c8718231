/*
 * Beneficial effect that, for players, keeps one Attributes.f_22286_ modifier whose size steps
 * down as the effect's remaining duration shrinks. The modifier is keyed by LUCK_MODIFIER_UUID, so
 * the remove-then-add in m_6742_ and the removal in m_6386_ always act on the same entry. It also
 * adds one fixed tooltip line.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.common.effect.ICustomTooltipEffect;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class LuckEffect extends MobEffect implements ICustomTooltipEffect {

    private static final UUID LUCK_MODIFIER_UUID =
            UUID.fromString("123e4567-e89b-12d3-a456-426614174000");

    public LuckEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!(entity instanceof Player player)) return;

        // Reads this effect's own instance to get the remaining ticks; returns if the player does
        // not have it.
        MobEffectInstance inst = player.m_21124_(this);
        if (inst == null) return;

        int remainingTicks = inst.m_19557_();
        double luckBonus;
        // Tiers by remaining ticks: above 6000 gives +3, 3601 to 6000 gives +2, 1 to 3600 gives
        // +1, and zero or less gives none. For example, 4000 ticks left gives +2.
        if (remainingTicks > 6000) {
            luckBonus = 3.0;
        } else if (remainingTicks > 3600) {
            luckBonus = 2.0;
        } else if (remainingTicks > 0) {
            luckBonus = 1.0;
        } else {
            luckBonus = 0.0;
        }

        AttributeInstance luckAttr = player.m_21051_(Attributes.f_22286_);
        if (luckAttr == null) return;

        // The previous bonus is removed first, so only one modifier with this UUID is ever
        // attached and a lower tier replaces a higher one.
        if (luckAttr.m_22111_(LUCK_MODIFIER_UUID) != null) {
            luckAttr.m_22120_(LUCK_MODIFIER_UUID);
        }

        // A zero bonus re-adds nothing, so this effect then leaves no bonus on the attribute.
        if (luckBonus > 0.0) {
            AttributeModifier mod = new AttributeModifier(
                    LUCK_MODIFIER_UUID, "PotionLuckBonus", luckBonus, AttributeModifier.Operation.ADDITION
            );
            luckAttr.m_22118_(mod);
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        // The per-tick modifier is also removed here because the constructor never registered it,
        // so the superclass removal does not cover it.
        super.m_6386_(entity, attributeMap, amplifier);
        AttributeInstance luckAttr = attributeMap.m_22146_(Attributes.f_22286_);
        if (luckAttr != null) luckAttr.m_22120_(LUCK_MODIFIER_UUID);
    }

    @Override
    public void addTooltipInfo(List<Component> tooltip, int duration) {
        // Ignores the duration and adds one fixed translated line in blue.
        tooltip.add(Component.m_237115_("tooltip.terraria_potions.luck_potion").m_130940_(ChatFormatting.BLUE));
    }
}
