/*
 * Cancels an attack on a Player who passes the RCEffects.OBSIDIAN_SKIN check when the damage
 * source is in the DamageTypeTags.f_268745_ tag, then calls m_20095_ and m_7311_(0) on that
 * player; other sources and non-player targets are left alone.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 黑曜石皮
@Mod.EventBusSubscriber(modid = "ringo_terraria_core")
public class ObsidianSkinHandler {

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player &&
                player.m_21023_(RCEffects.OBSIDIAN_SKIN.get())) {

            DamageSource source = event.getSource();

            if (isFireDamage(source)) {
                // Cancelling at the attack event stops the hit before any damage is applied.
                event.setCanceled(true);

                // 清除玩家当前的燃烧状态
                player.m_20095_();
                player.m_7311_(0);
            }
        }
    }

    private static boolean isFireDamage(DamageSource source) {
        return source.m_269533_(DamageTypeTags.f_268745_);
    }
}
