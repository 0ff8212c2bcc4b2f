// Stand-in for Minecraft's class, not the real one.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();

    void register(ResourceKey<T> key, T value) {
        holders.put(key, new Holder.Reference<>(key, value));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(holders.get(key));
    }

    @Override
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in registry: " + key));
    }
}
