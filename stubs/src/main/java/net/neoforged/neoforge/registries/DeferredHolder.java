// Stand-in, not NeoForge's real class.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public final class DeferredHolder<R, T extends R> implements Supplier<T> {
    final String id;
    T value;
    DeferredHolder(String id) { this.id = id; }

    // Fails until RegisterEvent has bound the entry.
    @Override public T get() { return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + id); }
}
