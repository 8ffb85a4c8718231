// Stand-in for Minecraft's LevelAccessor: a level that can tell which side it runs on.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
    boolean m_5776_();
}
