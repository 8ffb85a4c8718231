// Stand-in for Minecraft's RegistrySetBuilder: records bootstraps per registry; build() runs them into a lookup.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<?>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registry, RegistryBootstrap<T> bootstrap) {
        bootstraps.put(registry, bootstrap);
        return this;
    }

    /** Runs the bootstraps in order; holders looked up by key are bound when their key is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public HolderLookup.Provider build() {
        Map<ResourceKey<?>, Holder.Reference> refs = new HashMap<>();
        Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> registries = new LinkedHashMap<>();
        HolderGetter getter = new HolderGetter() {
            @Override
            public Holder.Reference m_255043_(ResourceKey key) {
                return refs.computeIfAbsent(key, k -> Holder.Reference.of(key));
            }

            @Override
            public HolderSet.Named m_254956_(TagKey tag) {
                return new HolderSet.Named(tag);
            }
        };
        bootstraps.forEach((registry, bootstrap) -> {
            Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
            registries.put(registry, Collections.unmodifiableMap(entries));
            ((RegistryBootstrap) bootstrap).run(new BootstapContext() {
                @Override
                public Holder.Reference m_255272_(ResourceKey key, Object value) {
                    if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate key " + key);
                    return getter.m_255043_(key).bind(value);
                }

                @Override
                public HolderGetter m_255420_(ResourceKey registry) {
                    // The registry argument is ignored, so one getter serves every registry.
                    // Minecraft gives each registry its own lookup.
                    return getter;
                }
            });
        });
        // Keys that were looked up but never registered are not reported here. Minecraft's build
        // throws for such unbound holders.
        Map<ResourceKey<?>, Map<ResourceKey<?>, Object>> built = Collections.unmodifiableMap(registries);
        return () -> built;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
