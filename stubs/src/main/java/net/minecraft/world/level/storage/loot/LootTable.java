// Stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public final class LootTable {
    public final List<LootPool> pools = new ArrayList<>();
    public void addPool(LootPool pool) { pools.add(pool); }
    public List<ItemStack> getRandomItems(Random random) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : pools) {
            if (random.nextFloat() < pool.chance().probability()) {
                for (int roll = 0; roll < pool.rolls().value(); roll++) { items.add(pool.entry().createItemStack()); }
            }
        }
        return items;
    }
}
