// Stand-in for Minecraft's class, not the real one.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
