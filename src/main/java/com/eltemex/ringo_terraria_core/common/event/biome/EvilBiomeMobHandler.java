/*
 * Lets natural monster spawns pass the placement check in biomes tagged IS_EVIL; every other spawn
 * keeps its normal result.
 */
package com.eltemex.ringo_terraria_core.common.event.biome;

import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EvilBiomeMobHandler {
    /**
     * HIGH priority runs this before normal-priority listeners, which can still change the result
     * afterwards.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onMobSpawnCheck(MobSpawnEvent.SpawnPlacementCheck event) {
        // Spawners, eggs and other non-natural spawn types are left alone.
        if (event.getSpawnType() != MobSpawnType.NATURAL) return;
        if (event.getLevel() instanceof ServerLevel level) {
            if (event.getEntityType().m_20674_() != MobCategory.MONSTER) return;
            BlockPos pos = event.getPos();
            Holder<Biome> biomeHolder = level.m_204166_(pos);
            // ALLOW makes placement succeed even where the entity type's own placement rules would
            // reject it; outside tagged biomes the result stays as it was.
            if (biomeHolder.m_203656_(RCBiomeTags.IS_EVIL))
                event.setResult(Event.Result.ALLOW);
        }
    }
}
