// Stand-in for Minecraft's class, not the real one.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final ResourceLocation ELECTRIC_SPARK = ResourceLocation.withDefaultNamespace("electric_spark");
}
