package com.eltemex.ringo_terraria_core.common.event.biome;

import com.eltemex.ringo_terraria_core.common.entity.ai.goal.AvoidCorruptedBlocksGoal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Injects {@link AvoidCorruptedBlocksGoal} into villagers and animals when they join a server level.
 * Other mobs are left unaffected.
 */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MobAvoidanceHandler {

    /**
     * Horizontal detection radius (in blocks) scanned for evil blocks.
     */
    private static final int DETECTION_RADIUS = 8;

    /**
     * Speed multiplier while fleeing.
     */
    private static final double ESCAPE_SPEED = 1.2;

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Returns early when m_5776_ is true, so, as the class doc says, goals are only added on
        // server levels.
        if (event.getLevel().m_5776_()) return;
        if (event.getEntity() instanceof PathfinderMob mob) {
            // Villagers get priority 3 and animals get 4. A mob that is both a villager and an
            // animal falls into the villager branch. Any other PathfinderMob gets no goal.
            if (mob instanceof AbstractVillager) {
                addAvoidanceGoal(mob, 3);
            } else if (mob instanceof Animal) {
                addAvoidanceGoal(mob, 4);
            }
        }
    }

    private static void addAvoidanceGoal(PathfinderMob mob, int priority) {
        mob.f_21345_.m_25352_(priority, new AvoidCorruptedBlocksGoal(mob, ESCAPE_SPEED, DETECTION_RADIUS));
    }
}
