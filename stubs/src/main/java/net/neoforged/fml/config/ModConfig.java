// Stand-in.
package net.neoforged.fml.config;

public final class ModConfig {
    /**
     * Only COMMON here; FML also has CLIENT and SERVER.
     */
    public enum Type { COMMON }
}
