/*
 * Replaces the local mob-cap decision in canSpawn with one that is scaled per player by the
 * MAX_MOBS attribute. For each player that m_186507_ returns for the chunk, it takes that player's
 * entry from f_186498_ and reads the count for the category by reflection. It then compares that
 * count with floor(category cap × attribute value). Spawning is allowed as soon as any one player
 * passes. If none pass, including when the list is empty, the result is false, and vanilla's own
 * check never runs because a value is always set.
 */
package com.eltemex.ringo_terraria_core.mixin;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LocalMobCapCalculator;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalMobCapCalculator.class)
public abstract class LocalMobCapCalculatorMixin {


    @Shadow @Final private Map<ServerPlayer, ?> f_186498_;
    @Shadow protected abstract List<ServerPlayer> m_186507_(ChunkPos pChunkPos);

    @Inject(method = "canSpawn", at = @At("HEAD"), cancellable = true)
    private void ringo$modifyMobCap(MobCategory category, ChunkPos chunkPos, CallbackInfoReturnable<Boolean> cir) {
        List<ServerPlayer> nearbyPlayers = this.m_186507_(chunkPos);

        for (ServerPlayer player : nearbyPlayers) {
            Object mobCounts = this.f_186498_.get(player);
            // A player who has no entry yet counts as having room, so the spawn is allowed at
            // once.
            if (mobCounts == null) {
                cir.setReturnValue(true);
                return;
            }

            double maxMobsMultiplier = player.m_21133_(RCAttributes.MAX_MOBS.get());
            int vanillaCap = category.m_21608_();
            // Example: a cap of 70 gives 105 with a multiplier of 1.5 and 35 with 0.5. A
            // multiplier of 0 gives 0, so this player never passes.
            int modifiedCap = (int) Math.floor(vanillaCap * maxMobsMultiplier);
            int currentCount = getMobCount(mobCounts, category);

            if (currentCount < modifiedCap) {
                cir.setReturnValue(true);
                return;
            }
        }
        cir.setReturnValue(false);
    }

    /**
     * Reads a field named counts by reflection, because the map's values are typed only as a
     * wildcard here; the cast to Object2IntMap is unchecked. Any exception returns 0, which lets
     * the spawn pass whenever the scaled cap is above zero.
     */
    private static int getMobCount(Object mobCounts, MobCategory category) {
        try {
            Field field = mobCounts.getClass().getDeclaredField("counts");
            field.setAccessible(true);

            Object2IntMap<MobCategory> counts = (Object2IntMap<MobCategory>) field.get(mobCounts);
            // A category with no recorded count reads as 0.
            return counts.getOrDefault(category, 0);
        } catch (Exception e) {
            return 0;
        }
    }
}
