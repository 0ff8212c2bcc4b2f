// Stand-in.
package net.neoforged.neoforge.registries;

public final class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
    T value;
    @Override public T get() { return java.util.Objects.requireNonNull(value); }
}
