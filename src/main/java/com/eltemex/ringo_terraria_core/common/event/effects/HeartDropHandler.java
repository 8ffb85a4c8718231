/*
 * When heart drops are enabled in config and a Monster dies on a server level with a Player as the
 * source's m_7639_ entity, rolls a chance and spawns one or two HeartEntity instances carrying the
 * configured heal amount, half a block above the body.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HeartDropHandler {

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        if (!RCEffectsConfig.heartDropsEnabled) return;

        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Monster)) return;

        if (!(event.getSource().m_7639_() instanceof Player)) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;

        // 计算实际概率
        double baseChance = RCEffectsConfig.heartDropChance;
        // The bonus is one percent per point of m_21233_, capped at 0.50: a value of 20 adds 0.20,
        // so with a base of 0.10 the chance is 0.30, and 50 or more always adds the full 0.50.
        double healthBonus = Math.min(entity.m_21233_() / 100.0, 0.50);
        double finalChance = baseChance + healthBonus;

        if (level.m_213780_().m_188500_() < finalChance) {
            int healAmount = RCEffectsConfig.heartHealAmount;
            // 最大血量≥50的生物掉2颗
            int heartCount = entity.m_21233_() >= 50f ? 2 : 1;
            for (int i = 0; i < heartCount; i++) {
                HeartEntity.spawn(level, entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), healAmount);
            }
        }
    }

}
