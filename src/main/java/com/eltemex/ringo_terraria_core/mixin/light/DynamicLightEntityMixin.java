/*
 * Makes every entity a DynamicLightSource. Each tick computes the entity's luminance through
 * DynamicLightManager and registers it for tracking. When the renderer asks for an update, it
 * compares the current position and luminance with the values stored at the last applied update.
 * If they changed enough, it schedules rebuilds of the render sections around the entity, then
 * records which sections it lit. The tick writes ringo$luminance, and the update and the entity
 * renderer mixin read it. Only the update writes the stored position, the last luminance and the
 * tracked set.
 */
package com.eltemex.ringo_terraria_core.mixin.light;

import com.eltemex.ringo_terraria_core.client.light.DynamicLightManager;
import com.eltemex.ringo_terraria_core.client.light.DynamicLightSource;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class DynamicLightEntityMixin implements DynamicLightSource {

    @Shadow public Level f_19853_;
    @Shadow private ChunkPos f_185933_;
    @Shadow public abstract double m_20185_();
    @Shadow public abstract double m_20188_();
    @Shadow public abstract double m_20189_();
    @Shadow public abstract double m_20186_();
    @Shadow public abstract BlockPos m_20183_();
    @Shadow public abstract boolean m_213877_();

    /**
     * Luminance from the latest tick, read through ringo$getLuminance. It is zeroed while the
     * manager disables dynamic light.
     */
    @Unique
    private int ringo$luminance = 0;


    /**
     * Luminance at the last applied update. A difference from ringo$luminance forces an update
     * even when the entity has not moved.
     */
    @Unique
    private int ringo$lastLuminance = 0;

    /**
     * Coordinates at the last applied update, written only after a change passes the threshold in
     * ringo$updateDynamicLight.
     */
    @Unique
    private double ringo$prevX;
    @Unique
    private double ringo$prevY;
    @Unique
    private double ringo$prevZ;

    /**
     * Packed positions of the sections lit at the last applied update. Each applied update
     * rebuilds them once more and then replaces the set.
     */
    @Unique
    private LongOpenHashSet ringo$trackedLitChunkPos = new LongOpenHashSet();

    /**
     * Runs nothing unless m_5776_ holds on the level. Otherwise it either disables the light when
     * m_213877_ is true or refreshes luminance and tracking.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    public void ringo$onTick(CallbackInfo ci) {
        if (!this.f_19853_.m_5776_()) {
            return;
        }

        if (!DynamicLightManager.shouldUpdateDynamicLight()) {
            ringo$luminance = 0;
            return;
        }

        if (m_213877_()) {
            ringo$setDynamicLightEnabled(false);
        } else {
            ringo$dynamicLightTick();
            DynamicLightManager.updateTracking(this);
        }
    }

    /**
     * Turns the light off on removal, under the same level check as the tick.
     */
    @Inject(method = "remove", at = @At("TAIL"))
    public void ringo$onRemove(CallbackInfo ci) {
        if (this.f_19853_.m_5776_()) {
            ringo$setDynamicLightEnabled(false);
        }
    }

    @Override
    public double ringo$getDynamicLightX() {
        return this.m_20185_();
    }

    @Override
    public double ringo$getDynamicLightY() {
        return this.m_20188_();
    }

    @Override
    public double ringo$getDynamicLightZ() {
        return this.m_20189_();
    }

    @Override
    public Level ringo$getDynamicLightWorld() { return f_19853_; }

    @Override
    public void ringo$resetDynamicLight() {
        this.ringo$lastLuminance = 0;
    }

    @Override
    public int ringo$getLuminance() {
        return ringo$luminance;
    }

    @Override
    public void ringo$dynamicLightTick() {
        this.ringo$luminance = DynamicLightManager.getLuminanceForEntity((Entity)(Object)this);
    }

    @Override
    public boolean ringo$shouldUpdateDynamicLight() {
        return DynamicLightManager.shouldUpdateDynamicLight() &&
                DynamicLightManager.couldEntityEmitLight((Entity)(Object)this);
    }

    @Override
    public boolean ringo$updateDynamicLight(LevelRenderer renderer) {
        if (!ringo$shouldUpdateDynamicLight()) {
            return false;
        }

        double deltaX = this.m_20185_() - ringo$prevX;
        double deltaY = this.m_20186_() - ringo$prevY;
        double deltaZ = this.m_20189_() - ringo$prevZ;

        int luminance = this.ringo$getLuminance();

        // Example: moving 0.05 on every axis with unchanged luminance returns false and keeps the
        // stored position. Small moves therefore add up until one axis is more than 0.1 from the
        // last applied position.
        if (!(Math.abs(deltaX) > 0.1) && !(Math.abs(deltaY) > 0.1) && !(Math.abs(deltaZ) > 0.1) &&
                luminance == ringo$lastLuminance) {
            return false;
        }

        ringo$prevX = this.m_20185_();
        ringo$prevY = this.m_20186_();
        ringo$prevZ = this.m_20189_();
        ringo$lastLuminance = luminance;

        // Collects the sections lit now. It stays empty at luminance 0, so only the old sections
        // are rebuilt.
        LongOpenHashSet newPos = new LongOpenHashSet();
        if (luminance > 0) {
            ChunkPos entityChunkPos = f_185933_;
            BlockPos.MutableBlockPos chunkPos = new BlockPos.MutableBlockPos(
                    entityChunkPos.f_45578_, DynamicLightManager.getSectionCoord(this.m_20188_()), entityChunkPos.f_45579_);

            DynamicLightManager.scheduleChunkRebuild(renderer, chunkPos);
            DynamicLightManager.updateTrackedChunks(chunkPos, this.ringo$trackedLitChunkPos, newPos);

            // Picks the neighbour on the nearer side of the section. For example, x = 37 gives 37
            // & 15 = 5, which is below 8, so WEST is chosen.
            Direction directionX = (this.m_20183_().m_123341_() & 15) >= 8 ? Direction.EAST : Direction.WEST;
            Direction directionY = (Mth.m_14107_(this.m_20188_()) & 15) >= 8 ? Direction.UP : Direction.DOWN;
            Direction directionZ = (this.m_20183_().m_123343_() & 15) >= 8 ? Direction.SOUTH : Direction.NORTH;

            // Walk the neighbouring sections on the sides nearest to the entity
            for (int i = 0; i < 7; i++) {
                // The seven moves give +x, +x+z, +z, +y, +x+y, +x+y+z and +z+y. With the start
                // section, these cover a 2×2×2 block of sections.
                if (i % 4 == 0) {
                    chunkPos.m_122173_(directionX);
                } else if (i % 4 == 1) {
                    chunkPos.m_122173_(directionZ);
                } else if (i % 4 == 2) {
                    chunkPos.m_122173_(directionX.m_122424_());
                } else {
                    chunkPos.m_122173_(directionZ.m_122424_());
                    chunkPos.m_122173_(directionY);
                }

                DynamicLightManager.scheduleChunkRebuild(renderer, chunkPos);
                DynamicLightManager.updateTrackedChunks(chunkPos, this.ringo$trackedLitChunkPos, newPos);
            }
        }

        // Rebuilds the previous set before it is replaced, so sections the light has left are
        // redrawn as well.
        ringo$scheduleTrackedChunksRebuild(renderer);
        this.ringo$trackedLitChunkPos = newPos;
        return true;
    }

    @Override
    public void ringo$scheduleTrackedChunksRebuild(LevelRenderer renderer) {
        // Skips the rebuild unless Minecraft.m_91087_().f_91073_ is this entity's level.
        if (Minecraft.m_91087_().f_91073_ == this.f_19853_) {
            for (long pos : this.ringo$trackedLitChunkPos) {
                DynamicLightManager.scheduleChunkRebuild(renderer, pos);
            }
        }
    }
}
