// Stand-in, not Minecraft's real class.
package net.minecraft.server.packs;

import java.nio.file.Path;

public record PathPackResources(PackLocationInfo location, Path root) { }
