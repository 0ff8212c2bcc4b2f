// Stand-in.
package net.minecraft.world.damagesource;

public record DamageSource(String getMsgId, net.minecraft.world.entity.Entity getDirectEntity) { }
