// Stand-in, not Minecraft's.
package net.minecraft.server.packs.repository;

public enum PackSource { BUILT_IN }
