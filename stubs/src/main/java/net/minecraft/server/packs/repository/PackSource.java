// Stand-in for Minecraft's class, not the real one.
package net.minecraft.server.packs.repository;

public enum PackSource {
    BUILT_IN
}
