// Stand-in for NeoForge's class, not the real one.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {
    /**
     * The game bus.
     */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
