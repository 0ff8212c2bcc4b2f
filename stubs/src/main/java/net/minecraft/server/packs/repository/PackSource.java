// Stand-in, not Minecraft's own.
package net.minecraft.server.packs.repository;

public enum PackSource { BUILT_IN }
