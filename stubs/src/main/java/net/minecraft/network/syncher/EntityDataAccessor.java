// Stand-in, not Minecraft's own.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) { }
