// Stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;

public final class AddPackFindersEvent extends net.neoforged.bus.api.Event {
    // The packs that the game gets from each source added.
    public final List<Pack> packs = new ArrayList<>();
    private final PackType packType;
    public AddPackFindersEvent(PackType packType) { this.packType = packType; }
    public PackType getPackType() { return packType; }
    /**
     * Loads the source's packs into packs at once, where NeoForge hands the source on to the pack
     * repository.
     */
    public void addRepositorySource(RepositorySource source) { source.loadPacks(packs::add); }
}
