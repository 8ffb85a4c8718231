package com.eltemex.ringo_terraria_core.client.light;

import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Client-side registry of the entities that currently give dynamic light. Section coordinates are
 * packed with BlockPos.m_121882_, the same way the entity mixin tracks them.
 */
public class DynamicLightManager {

    /**
     * Light given by an entity with the Shine effect, the full block light level.
     */
    private static final int SHINE_LUMINANCE = 15;

    private static final Set<DynamicLightSource> LIGHT_SOURCES = new HashSet<>();

    public static boolean shouldUpdateDynamicLight() {
        return RCEffectsConfig.dynamicLightsEnabled;
    }

    public static void updateAll(LevelRenderer renderer) {
        for (DynamicLightSource source : LIGHT_SOURCES) {
            source.ringo$updateDynamicLight(renderer);
        }
    }

    public static void clearLightSources() {
        LIGHT_SOURCES.clear();
    }

    public static boolean containsLightSource(DynamicLightSource source) {
        return LIGHT_SOURCES.contains(source);
    }

    public static void addLightSource(DynamicLightSource source) {
        LIGHT_SOURCES.add(source);
    }

    /**
     * A removed source is no longer updated, so the sections it lit are rebuilt here to drop its
     * light.
     */
    public static void removeLightSource(DynamicLightSource source) {
        if (LIGHT_SOURCES.remove(source)) {
            source.ringo$scheduleTrackedChunksRebuild(Minecraft.m_91087_().f_91060_);
        }
    }

    /**
     * Holds the source while its luminance is above 0 and drops it once it reaches 0.
     */
    public static void updateTracking(DynamicLightSource source) {
        boolean enabled = source.ringo$isDynamicLightEnabled();
        boolean lit = source.ringo$getLuminance() > 0;
        if (enabled != lit) {
            source.ringo$setDynamicLightEnabled(lit);
        }
    }

    public static int getLuminanceForEntity(Entity entity) {
        if (entity instanceof LivingEntity living && living.m_21023_(RCEffects.SHINE.get())) {
            return SHINE_LUMINANCE;
        }
        return 0;
    }

    /**
     * Only living entities can carry the Shine effect.
     */
    public static boolean couldEntityEmitLight(Entity entity) {
        return entity instanceof LivingEntity;
    }

    public static int getSectionCoord(double coord) {
        return SectionPos.m_123171_(Mth.m_14107_(coord));
    }

    public static void scheduleChunkRebuild(LevelRenderer renderer, BlockPos chunkPos) {
        renderer.m_109770_(chunkPos.m_123341_(), chunkPos.m_123342_(), chunkPos.m_123343_());
    }

    public static void scheduleChunkRebuild(LevelRenderer renderer, long chunkPos) {
        renderer.m_109770_(BlockPos.m_121983_(chunkPos), BlockPos.m_122008_(chunkPos), BlockPos.m_122015_(chunkPos));
    }

    /**
     * Moves the section from the old set to the new one. What stays in the old set afterwards is
     * no longer lit and still needs a rebuild.
     */
    public static void updateTrackedChunks(BlockPos chunkPos, LongOpenHashSet oldChunks, LongOpenHashSet newChunks) {
        long packed = BlockPos.m_121882_(chunkPos.m_123341_(), chunkPos.m_123342_(), chunkPos.m_123343_());
        oldChunks.remove(packed);
        newChunks.add(packed);
    }

    /**
     * The brightest light any held source gives at the block centre. Light drops by one level per
     * block of straight-line distance, so a luminance of 15 reaches 14 blocks.
     */
    public static double getDynamicLightLevel(BlockPos pos) {
        double level = 0.0;
        for (DynamicLightSource source : LIGHT_SOURCES) {
            double dx = source.ringo$getDynamicLightX() - (pos.m_123341_() + 0.5);
            double dy = source.ringo$getDynamicLightY() - (pos.m_123342_() + 0.5);
            double dz = source.ringo$getDynamicLightZ() - (pos.m_123343_() + 0.5);
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            level = Math.max(level, source.ringo$getLuminance() - distance);
        }
        return level;
    }
}
