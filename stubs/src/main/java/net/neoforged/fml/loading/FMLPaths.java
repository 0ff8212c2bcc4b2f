// Stand-in.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;
    /**
     * Reads fml.configDir, or else config under the working directory, not FML's game-directory
     * path.
     */
    public Path get() { return Path.of(System.getProperty("fml.configDir", "config")); }
}
