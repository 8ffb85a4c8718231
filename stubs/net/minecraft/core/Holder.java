// Stand-in for Minecraft's Holder: a value reached directly or through a registry key (bound once registered).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> m_203543_();

    default Optional<ResourceKey<T>> unwrapKey() {
        return m_203543_();
    }

    /**
     * In Minecraft a Reference answers from the tags bound to it, and Direct always gives false;
     * here the tag is asked about the key's location, and Direct, having no key, still gives
     * false.
     */
    default boolean m_203656_(TagKey<T> tag) {
        return m_203543_().map(key -> tag.contains(key.m_135782_())).orElse(false);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.empty();
        }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private T value;

        private Reference(ResourceKey<T> key) {
            this.key = key;
        }

        public static <T> Reference<T> of(ResourceKey<T> key) {
            return new Reference<>(key);
        }

        public Reference<T> bind(T value) {
            this.value = value;
            return this;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Unbound holder " + key);
            return value;
        }

        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "Reference{" + key + "}";
        }
    }
}
