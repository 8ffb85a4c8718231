/*
 * Harmful effect, orange (0xFFA500), whose per-tick hook acts only on players. When the player's
 * usingItem is non-empty and carries the RCItemTags.BLOCKED_ITEMS tag, it calls m_5810_ on the
 * player. It then passes that item's m_41720_ and the effect's remaining duration to
 * m_36335_().m_41524_. Because m_6584_ returns true for every duration and amplifier, the check
 * runs on each tick for as long as the effect lasts.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.harmful;

import com.eltemex.ringo_terraria_core.core.tags.RCItemTags;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PotionSicknessEffect extends MobEffect {

    public PotionSicknessEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFA500);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            MobEffectInstance effectInstance = player.m_21124_(this);
            // Reading the duration from the live instance means each tick uses the current
            // remaining time, not the starting one.
            if (effectInstance == null) return;
            ItemStack usingItem = player.m_21211_();
            if (!usingItem.m_41619_() && usingItem.m_204117_(RCItemTags.BLOCKED_ITEMS)) {
                int remainingDuration = effectInstance.m_19557_();
                player.m_5810_();
                player.m_36335_().m_41524_(usingItem.m_41720_(), remainingDuration);
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
