// Stand-in.
package net.minecraft.server.packs.repository;

import net.minecraft.server.packs.*;

public record Pack(PackLocationInfo location, PackSelectionConfig selection) {
    public static Pack readMetaAndCreate(PackLocationInfo location, java.util.function.Function<PackLocationInfo, PathPackResources> resources,
            PackType type, PackSelectionConfig selection) {
        // Only checks that pack.mcmeta is readable, whereas Minecraft also parses it.
        return java.nio.file.Files.isReadable(resources.apply(location).root().resolve("pack.mcmeta")) ? new Pack(location, selection) : null;
    }
    public enum Position { TOP }
}
