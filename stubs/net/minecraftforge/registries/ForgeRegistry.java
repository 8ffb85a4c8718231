// Stand-in for Forge's ForgeRegistry: a map-backed registry of id -> object; a defaulted one answers unknown ids with its default entry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /** A second registration under the same id replaces the first. */
    @Override
    public synchronized void register(ResourceLocation id, V value) {
        // Forge throws IllegalArgumentException when a name is registered twice; here the old
        // object instead loses its id.
        V old = byId.put(id, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, id);
    }

    @Override
    public synchronized V getValue(ResourceLocation id) {
        V value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        // An unregistered object gives null here even in a defaulted registry, where Forge answers
        // with the default id.
        return byValue.get(value);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values().stream().toList());
    }

    @Override
    public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> entries = new LinkedHashSet<>();
        byId.forEach((id, v) -> entries.add(Map.entry(ResourceKey.m_135785_(key, id), v)));
        return Collections.unmodifiableSet(entries);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    /** Encodes an object as its id string; an unknown id or object is an error. */
    @Override
    public Codec<V> getCodec() {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, V input) {
                ResourceLocation id = getKey(input);
                return id == null ? DataResult.error(() -> "Not registered in " + key + ": " + input) : Codec.STRING.encodeStart(ops, id.toString());
            }

            @Override
            public <T> DataResult<V> parse(DynamicOps<T> ops, T input) {
                return Codec.STRING.parse(ops, input).flatMap(s -> containsKey(new ResourceLocation(s))
                        ? DataResult.success(getValue(new ResourceLocation(s))) : DataResult.error(() -> "Unknown id in " + key + ": " + s));
            }
        };
    }
}
