// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

// Holds an enchantment for each data/<namespace>/enchantment/<path>.json on the class path.
public final class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        // Resolves a key only from a JSON file on the class path, whereas Minecraft looks up
        // registered entries.
        return Optional.ofNullable(holders.computeIfAbsent(key, k -> getClass().getResource("/data/" + k.location().toString()
                .replace(":", "/enchantment/") + ".json") == null ? null : new Holder.Reference<>(k, (T) new Enchantment())));
    }
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(); }
}
