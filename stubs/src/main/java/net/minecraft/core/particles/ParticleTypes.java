// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123767_ = new ParticleOptions("minecraft:totem_of_undying");
    public static final ParticleOptions f_123795_ = new ParticleOptions("minecraft:bubble");
}
