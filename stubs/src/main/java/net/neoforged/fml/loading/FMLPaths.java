// Stand-in for NeoForge's class, not the real one.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * The folder named by the fml.configDir system property, else config in the working folder.
     */
    public Path get() {
        return Path.of(System.getProperty("fml.configDir", "config"));
    }
}
