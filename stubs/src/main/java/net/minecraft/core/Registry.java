// Stand-in, not Minecraft's real class.
package net.minecraft.core;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

// Holds an entry for each data/<namespace>/<folder>/<path>.json on the class path.
public record Registry<T>(String folder, Supplier<T> factory, Map<ResourceKey<T>, Holder.Reference<T>> holders) {
    public synchronized Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        String file = "data/" + key.location().namespace() + "/" + folder + "/" + key.location().path() + ".json";
        if (!holders.containsKey(key) && getClass().getClassLoader().getResource(file) != null) {
            holders.put(key, new Holder.Reference<>(key, factory.get()));
        }
        return Optional.ofNullable(holders.get(key));
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing " + key));
    }
}
