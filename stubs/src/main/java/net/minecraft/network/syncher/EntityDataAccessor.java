// Stand-in, not Minecraft's real class.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) { }
