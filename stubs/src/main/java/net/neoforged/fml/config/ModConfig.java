// Stand-in, not NeoForge's real class.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { COMMON }
}
