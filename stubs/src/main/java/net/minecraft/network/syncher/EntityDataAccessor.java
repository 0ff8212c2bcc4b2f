// Stand-in, not Minecraft's.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) { }
