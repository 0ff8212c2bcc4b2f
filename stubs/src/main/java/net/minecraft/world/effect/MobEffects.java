// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final ResourceLocation GLOWING = ResourceLocation.withDefaultNamespace("glowing");
}
