// Stand-in, not Minecraft's own.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration) { }
