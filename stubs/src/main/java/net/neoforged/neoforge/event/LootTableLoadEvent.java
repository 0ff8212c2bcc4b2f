// Stand-in.
package net.neoforged.neoforge.event;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.*;

public final class LootTableLoadEvent extends Event implements ICancellableEvent {
    private final ResourceLocation name;
    /**
     * Final here with no setTable, so a listener cannot swap the table as it can in NeoForge.
     */
    private final LootTable table;
    private final HolderLookup.Provider registries;
    public LootTableLoadEvent(ResourceLocation name, LootTable table, HolderLookup.Provider registries) {
        this.name = name;
        this.table = table;
        this.registries = registries;
    }
    public ResourceLocation getName() { return name; }
    public LootTable getTable() { return table; }
    public HolderLookup.Provider getRegistries() { return registries; }
}
