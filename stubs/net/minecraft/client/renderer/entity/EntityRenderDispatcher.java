// Stand-in for Minecraft's EntityRenderDispatcher: gives renderers the camera's orientation.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private final Camera camera;

    public EntityRenderDispatcher(Camera camera) {
        this.camera = camera;
    }

    public Quaternionf m_253208_() {
        return new Quaternionf(camera.rotation());
    }
}
