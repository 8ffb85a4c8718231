// Stand-in for Minecraft's TagKey: a tag id within one registry; the loaded tag contents are held here by element id.
package net.minecraft.tags;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** Tag contents as the host loaded them from data packs: element ids, nested tags already resolved. */
    private static final Map<TagKey<?>, Set<ResourceLocation>> CONTENTS = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public static <T> Codec<TagKey<T>> m_203877_(ResourceKey<? extends Registry<T>> registry) {
        return Codec.STRING.xmap(id -> m_203882_(registry, new ResourceLocation(id)), tag -> tag.location().toString());
    }

    public boolean contains(ResourceLocation id) {
        return id != null && CONTENTS.getOrDefault(this, Set.of()).contains(id);
    }

    public Set<ResourceLocation> values() {
        return CONTENTS.getOrDefault(this, Set.of());
    }

    public void bind(Set<ResourceLocation> ids) {
        CONTENTS.computeIfAbsent(this, k -> new HashSet<>()).addAll(ids);
    }
}
