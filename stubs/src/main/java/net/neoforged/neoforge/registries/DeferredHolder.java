// Stand-in for NeoForge's class, not the real one.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    void bind(T value) {
        this.value = value;
    }

    /**
     * Fails until RegisterEvent has bound the entry.
     */
    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Trying to access unbound value: " + id);
    }
}
