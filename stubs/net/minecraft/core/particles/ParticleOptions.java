// Stand-in for Minecraft's ParticleOptions: what a particle emitter is told to show.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
