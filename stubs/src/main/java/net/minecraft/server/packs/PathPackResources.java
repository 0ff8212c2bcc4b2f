// Stand-in for Minecraft's class, not the real one.
package net.minecraft.server.packs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A pack whose files lie in a folder.
 */
public final class PathPackResources {
    private final Path root;

    public PathPackResources(PackLocationInfo location, Path root) {
        this.root = root;
    }

    public String getRootResource(String name) throws IOException {
        return Files.readString(root.resolve(name));
    }
}
