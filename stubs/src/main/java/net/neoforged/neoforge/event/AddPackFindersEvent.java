// Stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.*;

public final class AddPackFindersEvent extends net.neoforged.bus.api.Event {
    private final PackType packType;
    private final List<RepositorySource> sources = new ArrayList<>();
    public AddPackFindersEvent(PackType packType) { this.packType = packType; }
    public PackType getPackType() { return packType; }
    public void addRepositorySource(RepositorySource source) { sources.add(source); }
    public List<Pack> loadPacks() {
        List<Pack> packs = new ArrayList<>();
        sources.forEach(source -> source.loadPacks(packs::add));
        return packs;
    }
}
