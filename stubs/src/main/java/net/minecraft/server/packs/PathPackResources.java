// Minecraft stand-in.
package net.minecraft.server.packs;

import java.nio.file.Path;

public record PathPackResources(PackLocationInfo location, Path root) { }
