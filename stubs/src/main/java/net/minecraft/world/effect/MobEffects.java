// Stand-in, not Minecraft's.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String GLOWING = "glowing";
}
