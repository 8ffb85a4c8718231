// Stand-in for Minecraft's MultiBufferSource; Recording keeps one recording buffer per render type, BufferSource also ends batches.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class Recording implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> {
                BufferBuilder builder = new BufferBuilder();
                builder.m_166779_(t.mode, t.format);
                return builder;
            });
        }
    }

    class BufferSource extends Recording {
        /** Each ended batch: its render type and the buffer drawn. */
        public final List<Map.Entry<RenderType, BufferBuilder>> drawn = new ArrayList<>();

        public void m_109912_(RenderType type) {
            BufferBuilder builder = buffers.remove(type);
            if (builder != null) drawn.add(Map.entry(type, builder));
        }
    }
}
