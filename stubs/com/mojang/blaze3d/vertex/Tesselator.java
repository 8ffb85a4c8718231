// Stand-in for Mojang's Tesselator: one shared builder; end() records a draw with the render state.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.ShaderInstance;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public final List<Draw> draws = new ArrayList<>();

    public record Draw(VertexFormat.Mode mode, VertexFormat format, List<BufferBuilder.Vertex> vertices,
                       ShaderInstance shader, boolean blend, boolean depthTest, boolean depthMask, boolean cull) {}

    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    public BufferBuilder m_85915_() {
        return builder;
    }

    public void m_85914_() {
        // Records instead of drawing, unlike Mojang's end, which draws the built buffer with the
        // current shader.
        draws.add(new Draw(builder.mode, builder.format, List.copyOf(builder.vertices), RenderSystem.shader,
                RenderSystem.blend, RenderSystem.depthTest, RenderSystem.depthMask, RenderSystem.cull));
        builder.vertices.clear();
    }
}
