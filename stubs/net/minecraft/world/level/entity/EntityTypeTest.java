// Stand-in for Minecraft's EntityTypeTest: picks out the entities of one type (EntityType is one).
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    @Nullable
    T m_141992_(B entity);

    Class<? extends B> m_142225_();
}
