// Stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;

public final class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();
    /**
     * The registry and namespace are ignored here, unlike NeoForge, which uses them to key each
     * entry.
     */
    public static <T> DeferredRegister<T> create(Object registry, String namespace) { return new DeferredRegister<>(); }
    public <I extends T> DeferredHolder<T, I> register(String name, java.util.function.Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>();
        entries.add(() -> holder.value = supplier.get());
        return holder;
    }
    /**
     * Runs every entry on each RegisterEvent, whatever the registry, where NeoForge registers only
     * on the event for its own registry.
     */
    public void register(net.neoforged.bus.api.IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
}
