// Stand-in for Minecraft's Registry: only a type here (registry keys are ResourceKey<Registry<T>>).
package net.minecraft.core;

public interface Registry<T> {
}
