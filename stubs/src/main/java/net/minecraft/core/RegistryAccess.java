// Stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public final class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    /**
     * Every key gets this registry; Minecraft throws for unknown ones.
     */
    private final Registry<?> enchantments = new Registry<>();
    // Enchantments are the one registry asked for.
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) enchantments; }
    @Override
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return registryOrThrow(key); }
}
