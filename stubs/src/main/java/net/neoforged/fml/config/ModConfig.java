// Stand-in for NeoForge's class, not the real one.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON
    }
}
