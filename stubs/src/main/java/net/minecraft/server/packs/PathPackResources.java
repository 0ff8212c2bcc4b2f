// Stand-in.
package net.minecraft.server.packs;

public record PathPackResources(PackLocationInfo location, java.nio.file.Path root) { }
