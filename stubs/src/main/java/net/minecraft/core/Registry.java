// Stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

// Holds an enchantment for each data/<namespace>/enchantment/<path>.json on the class path.
public final class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        if (getClass().getResource("/data/" + key.location().toString().replace(":", "/enchantment/") + ".json") != null) {
            holders.putIfAbsent(key, new Holder.Reference<>(key, (T) new net.minecraft.world.item.enchantment.Enchantment()));
        }
        return Optional.ofNullable(holders.get(key));
    }
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(); }
}
