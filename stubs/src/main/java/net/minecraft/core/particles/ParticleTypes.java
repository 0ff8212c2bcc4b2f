// Stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * A plain string here, not a particle type.
     */
    public static final String ELECTRIC_SPARK = "electric_spark";
}
