// Stand-in for Minecraft's RenderType: a named format, mode and composite state; entity types keep their texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> ENTITY_TYPES = new HashMap<>();

    public final VertexFormat format;
    public final VertexFormat.Mode mode;
    public final int bufferSize;
    public final boolean affectsCrumbling, sortOnUpload;
    public final CompositeState state;
    public final ResourceLocation texture;

    private RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state, ResourceLocation texture) {
        super(name, () -> {}, () -> {});
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
        this.state = state;
        this.texture = texture;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state, null);
    }

    public static RenderType m_110452_(ResourceLocation texture) {
        return entity("entity_cutout", texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return entity("entity_translucent_emissive", texture);
    }

    private static RenderType entity(String name, ResourceLocation texture) {
        // Entity types get a null composite state here. Minecraft's entity types carry their
        // shader, texture, transparency and other shards. Both cache one type per name and
        // texture.
        return ENTITY_TYPES.computeIfAbsent(name + ":" + texture, key -> new RenderType(name,
                DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false, null, texture));
    }

    public static final class CompositeState {
        public final List<RenderStateShard> shards;
        public final boolean outline;

        private CompositeState(List<RenderStateShard> shards, boolean outline) {
            this.shards = shards;
            this.outline = outline;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static final class CompositeStateBuilder {
            private final List<RenderStateShard> shards = new ArrayList<>();

            public CompositeStateBuilder m_173292_(RenderStateShard.ShaderStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110685_(RenderStateShard.TransparencyStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110663_(RenderStateShard.DepthTestStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110687_(RenderStateShard.WriteMaskStateShard shard) { return add(shard); }
            public CompositeStateBuilder m_110661_(RenderStateShard.CullStateShard shard) { return add(shard); }

            private CompositeStateBuilder add(RenderStateShard shard) {
                shards.add(shard);
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(List.copyOf(shards), outline);
            }
        }
    }
}
