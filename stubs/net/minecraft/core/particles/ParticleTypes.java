// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod emits.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType CRIT = new SimpleParticleType("crit");
}
