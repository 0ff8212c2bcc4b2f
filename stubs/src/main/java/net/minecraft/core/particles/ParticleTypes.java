// Stand-in, not Minecraft's real class.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String ELECTRIC_SPARK = "minecraft:electric_spark";
}
