// Stand-in, not Minecraft's real class.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String GLOWING = "minecraft:glowing";
}
