/*
 * Defines a contract for objects that act as moving light sources tracked by DynamicLightManager.
 * Implementers supply position, world, luminance and tick and render hooks. The default methods
 * store the enabled state as membership in the manager's set rather than in a field.
 */
package com.eltemex.ringo_terraria_core.client.light;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.level.Level;

/**
 * Interface for entities that emit dynamic light.
 */
public interface DynamicLightSource {
    
    double ringo$getDynamicLightX();
    double ringo$getDynamicLightY();
    double ringo$getDynamicLightZ();
    Level ringo$getDynamicLightWorld();
    
    default boolean ringo$isDynamicLightEnabled() {
        return DynamicLightManager.containsLightSource(this);
    }
    void ringo$resetDynamicLight();
    /**
     * Resets the implementer's light state before adding or removing it, so each toggle starts
     * from a cleared state.
     */
    default void ringo$setDynamicLightEnabled(boolean enabled) {
        this.ringo$resetDynamicLight();
        if (enabled) {
            DynamicLightManager.addLightSource(this);
        } else {
            DynamicLightManager.removeLightSource(this);
        }
    }

    /**
     * @return The luminance level
     */
    int ringo$getLuminance();
    
    void ringo$dynamicLightTick();

    boolean ringo$shouldUpdateDynamicLight();
    boolean ringo$updateDynamicLight(LevelRenderer worldRenderer);
    void ringo$scheduleTrackedChunksRebuild(LevelRenderer worldRenderer);
}
