// Stand-in for Minecraft's FluidState: a fluid and its amount (8 = source) in a block.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;

public class FluidState {
    private final Fluid fluid;
    private final int amount;

    public FluidState(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid m_76152_() {
        return fluid;
    }

    public boolean m_76178_() {
        return fluid == Fluids.f_76191_;
    }

    public int m_76186_() {
        return amount;
    }

    /**
     * Level and pos are ignored; Minecraft gives 1 when the same fluid is above.
     */
    public float m_76155_(BlockGetter level, BlockPos pos) {
        return amount / 9.0F;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag.contains(fluid.id);
    }
}
