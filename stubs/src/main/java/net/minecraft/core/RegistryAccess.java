// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public final class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    private final Registry<?> enchantments = new Registry<>();
    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        if (!Registries.ENCHANTMENT.equals(key)) { throw new IllegalStateException("Missing registry " + key); }
        return (Registry<T>) enchantments;
    }
    @Override
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return registryOrThrow(key); }
}
