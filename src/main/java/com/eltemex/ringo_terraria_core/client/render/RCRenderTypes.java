package com.eltemex.ringo_terraria_core.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

/**
 * Custom RenderTypes for Ringo Terraria Core rendering effects.
 */
public class RCRenderTypes extends RenderStateShard {

    private static final ShaderStateShard POSITION_COLOR_SHADER_STATE = new ShaderStateShard(GameRenderer::m_172811_);
    
    // Dummy constructor for super()
    private RCRenderTypes() {
        // Extending RenderStateShard gives access to the protected shard constants used below. The
        // private constructor keeps the class from being instantiated.
        super("rc_dummy", () -> {}, () -> {});
    }

    // Block highlight render type (no depth test, translucent)
    private static final RenderType BLOCK_HIGHLIGHT = RenderType.m_173215_(
        "rc_block_highlight",
        DefaultVertexFormat.f_85815_,
        VertexFormat.Mode.QUADS,
        256 * 1024,
        false, // crumbling
        true,  // sort on upload
        RenderType.CompositeState.m_110628_()
            .m_173292_(POSITION_COLOR_SHADER_STATE)
            .m_110685_(f_110139_)
            .m_110663_(f_110111_)
            .m_110687_(f_110115_)
            .m_110661_(f_110110_)
            .m_110691_(false)
    );

    /**
     * Returns the render type for block highlights (ignores depth test to always show through walls).
     */
    public static RenderType blockHighlight() {
        // Every call returns the same instance, built once when the class loads, with a buffer
        // size of 256 * 1024 = 262,144.
        return BLOCK_HIGHLIGHT;
    }
}
