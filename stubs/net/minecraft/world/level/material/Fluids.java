// Stand-in for Minecraft's Fluids: no fluid, water and lava (flowing and source).
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid(new ResourceLocation("empty"), 0);
    public static final Fluid f_76192_ = new Fluid(new ResourceLocation("flowing_water"), 7);
    public static final Fluid f_76193_ = new Fluid(new ResourceLocation("water"), 8);
    public static final Fluid f_76194_ = new Fluid(new ResourceLocation("flowing_lava"), 7);
    public static final Fluid f_76195_ = new Fluid(new ResourceLocation("lava"), 8);
}
