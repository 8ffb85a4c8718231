// Stand-in for Minecraft's FluidTags: the vanilla fluid tags used (contents come from loaded tag data).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_(Registries.FLUID, new ResourceLocation("minecraft", "lava"));

    private FluidTags() {}
}
