// Minecraft stand-in.
package net.minecraft.server.packs.repository;

import java.nio.file.Files;
import java.util.function.Function;
import net.minecraft.server.packs.*;

public record Pack(PackLocationInfo location, PackSelectionConfig selection) {
    public static Pack readMetaAndCreate(PackLocationInfo location, Function<PackLocationInfo, PathPackResources> resources,
            PackType type, PackSelectionConfig selection) {
        return Files.isReadable(resources.apply(location).root().resolve("pack.mcmeta")) ? new Pack(location, selection) : null;
    }
    public enum Position { TOP, BOTTOM }
}
