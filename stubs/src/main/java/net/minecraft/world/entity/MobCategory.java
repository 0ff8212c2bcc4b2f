// Stand-in, not Minecraft's own.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
