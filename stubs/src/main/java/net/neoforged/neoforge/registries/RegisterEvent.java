// Stand-in for NeoForge's class, not the real one.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public final class RegisterEvent extends Event {
}
