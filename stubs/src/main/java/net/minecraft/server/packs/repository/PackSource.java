// Stand-in, not Minecraft's real class.
package net.minecraft.server.packs.repository;

public enum PackSource { BUILT_IN }
