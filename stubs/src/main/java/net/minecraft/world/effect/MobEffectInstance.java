// Stand-in, not Minecraft's.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration) { }
