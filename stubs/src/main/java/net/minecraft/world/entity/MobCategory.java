// Stand-in, not Minecraft's.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
