// Stand-in for Minecraft's Fluid: a fluid kind, named by its id, with the amount its default state holds.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    final ResourceLocation id;
    private final FluidState defaultState;

    public Fluid(ResourceLocation id, int amount) {
        this.id = id;
        this.defaultState = new FluidState(this, amount);
    }

    public FluidState m_76145_() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
