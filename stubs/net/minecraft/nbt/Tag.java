// Stand-in for Minecraft's Tag: a value that can sit in a CompoundTag or ListTag.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
