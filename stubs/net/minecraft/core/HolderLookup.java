// Stand-in for Minecraft's HolderLookup: Provider holds built registries (registry key -> element key -> value).
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    @FunctionalInterface
    interface Provider {
        /** Registry key -> (element key -> value), in registration order. */
        Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> registries();

        @SuppressWarnings({"unchecked", "rawtypes"})
        default <T> Map<ResourceKey<T>, T> entries(ResourceKey<? extends Registry<T>> registry) {
            return (Map) registries().getOrDefault(registry, Map.of());
        }
    }
}
