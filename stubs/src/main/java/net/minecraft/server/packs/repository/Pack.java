// Stand-in, not Minecraft's real class.
package net.minecraft.server.packs.repository;

import java.nio.file.Files;
import java.util.function.Function;
import net.minecraft.server.packs.*;

// The accessors carry the game's method names.
public record Pack(String getId, boolean isRequired, Position getDefaultPosition) {
    // Null, and the game skips the pack, when its pack.mcmeta cannot be read.
    public static Pack readMetaAndCreate(PackLocationInfo location, Function<PackLocationInfo, PathPackResources> resources,
            PackType type, PackSelectionConfig config) {
        if (!Files.isReadable(resources.apply(location).root().resolve("pack.mcmeta"))) { return null; }
        return new Pack(location.id(), config.required(), config.defaultPosition());
    }

    public enum Position { TOP, BOTTOM }
}
