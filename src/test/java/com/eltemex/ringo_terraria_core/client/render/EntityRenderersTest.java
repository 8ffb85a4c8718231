/*
 * Checks how the client's registered renderers draw the heart and the return portal. Each test
 * places a viewer player and builds an entity, then passes it to draw. draw builds the renderer
 * registered for that entity type against a camera set on the viewer, records what it emits, and
 * returns the vertices of the single buffer used. The tests measure those vertices, mostly with
 * span, to check orientation, size, texture, animation frame, light and alpha. viewer must be set
 * before draw runs, and drawnType only holds the render type from the latest draw call, so each
 * texture check must follow the draw it refers to.
 */
package com.eltemex.ringo_terraria_core.client.render;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity.PortalType;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EntityRenderersTest {

    /**
     * Assigned at the start of each test; draw reads it for the camera and the level, so it must
     * be set before the first draw.
     */
    private LocalPlayer viewer;
    /**
     * Overwritten by every draw call with the one render type that call produced.
     */
    private RenderType drawnType;

    @AfterEach
    void disconnect() {
        // JUnit runs this after every test, whether or not the test failed.
        TestHost.disconnect();
    }

    /** Renders the entity with the renderer the client registered at start, seen by the viewer's camera. */
    @SuppressWarnings("unchecked")
    private <T extends Entity> List<Vertex> draw(EntityType<T> type, T entity) {
        Camera camera = new Camera();
        camera.setup(viewer.m_9236_(), viewer, false, false, 0);
        // The provider is looked up by entity type and cast unchecked to the entity's type, which
        // is why the method suppresses the warning.
        EntityRenderer<T> renderer = ((EntityRendererProvider<T>) StandInLauncher.RENDERERS.get(type))
                .m_174009_(new EntityRendererProvider.Context(new EntityRenderDispatcher(camera)));
        MultiBufferSource.Recording out = new MultiBufferSource.Recording();
        // The packed light 0xF000F0 is passed in so the heart test can check that the renderer
        // writes this value onto its vertices.
        renderer.m_7392_(entity, 0, 0, new PoseStack(), out, 0xF000F0);
        // Each renderer must draw into exactly one render type; otherwise taking the first key
        // below would pick an arbitrary buffer.
        assertEquals(1, out.buffers.size());
        drawnType = out.buffers.keySet().iterator().next();
        return out.buffers.get(drawnType).vertices;
    }

    /**
     * Distance between the smallest and largest coordinate, on z when alongZ is true and on x
     * otherwise; for the heart quad seen along x it is the width, 0.5 at age 0. An empty list
     * throws through orElseThrow.
     */
    private static float span(List<Vertex> quad, boolean alongZ) {
        double min = quad.stream().mapToDouble(v -> alongZ ? v.z() : v.x()).min().orElseThrow();
        double max = quad.stream().mapToDouble(v -> alongZ ? v.z() : v.x()).max().orElseThrow();
        return (float) (max - min);
    }

    @Test
    void heartIsOneCameraFacingQuadPulsingWithAge() {
        viewer = TestHost.localPlayer(0, 64, 0);
        viewer.m_146922_(90);
        HeartEntity heart = new HeartEntity(viewer.m_9236_(), 3, 64, 0, 2);
        List<Vertex> quad = draw(RCEntityTypes.HEART.get(), heart);
        assertEquals("ringo_terraria_core:textures/entity/heart.png", drawnType.texture.toString());
        assertEquals(4, quad.size());
        // The viewer looks along x, so the quad stands across it, in the y-z plane.
        quad.forEach(v -> assertEquals(0, v.x(), 1e-5));
        assertEquals(0.5f, span(quad, true), 1e-5);
        assertEquals(0xF000F0, quad.get(0).light());
        // At age 5 the test expects a width of 0.5 × (sin(1.5) × 0.1 + 1), about 0.5499, up from
        // 0.5.
        heart.f_19797_ = 5;
        assertEquals(0.5f * (float) (Math.sin(1.5) * 0.1 + 1), span(draw(RCEntityTypes.HEART.get(), heart), true), 1e-5);
    }

    @Test
    void returnPortalTurnsByYawAnimatesAndFadesForOthers() {
        viewer = TestHost.localPlayer(0, 64, 0);
        // An EXIT portal whose owner UUID is the viewer's own, with a yaw of 90.
        ReturnPortalEntity exit = new ReturnPortalEntity(viewer.m_9236_(), 0, 64, 0, PortalType.EXIT, viewer.m_20148_(), 90);
        exit.f_19797_ = 10;
        List<Vertex> quads = draw(RCEntityTypes.RETURN_PORTAL.get(), exit);
        assertEquals("ringo_terraria_core:textures/entity/return_portal_exit.png", drawnType.texture.toString());
        // Eight vertices, meaning two quads, and every assertion below applies to both.
        assertEquals(8, quads.size());
        // A yaw of 90 turns the 1.875-wide portal from the x axis onto the z axis.
        quads.forEach(v -> assertEquals(0, v.x(), 1e-5));
        assertEquals(1.875f, span(quads, true), 1e-5);
        // Age 10 is frame 10 / 3 = 3 of 8: v from 0.375 to 0.5.
        assertEquals(List.of(0.375f, 0.5f), quads.stream().map(Vertex::v).distinct().sorted().toList());
        // The viewer owns this portal, so it is drawn fully opaque.
        quads.forEach(v -> assertEquals(255, v.a()));

        // An entrance with a random owner UUID, so it belongs to someone other than the viewer; it
        // has a yaw of 0.
        ReturnPortalEntity entrance = new ReturnPortalEntity(viewer.m_9236_(), 0, 64, 0, PortalType.ENTRANCE, UUID.randomUUID(), 0);
        quads = draw(RCEntityTypes.RETURN_PORTAL.get(), entrance);
        assertEquals("ringo_terraria_core:textures/entity/return_portal_entrance.png", drawnType.texture.toString());
        // An alpha of 76 out of 255 is about 30% opacity for a portal the viewer does not own.
        quads.forEach(v -> assertEquals(76, v.a()));
    }
}
