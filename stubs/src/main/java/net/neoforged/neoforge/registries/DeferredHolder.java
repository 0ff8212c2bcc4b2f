// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public final class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;
    @Override public T get() { return Objects.requireNonNull(value); }
}
