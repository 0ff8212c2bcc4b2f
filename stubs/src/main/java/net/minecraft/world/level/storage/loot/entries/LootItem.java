// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;

public final class LootItem {
    private final Item item;
    private final List<SetEnchantmentsFunction> functions = new ArrayList<>();

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootItem lootTableItem(Item item) {
        return new LootItem(item);
    }

    public LootItem apply(SetEnchantmentsFunction.Builder function) {
        functions.add(function.build());
        return this;
    }

    public ItemStack createItemStack() {
        ItemStack stack = new ItemStack(item);
        functions.forEach(function -> function.apply(stack));
        return stack;
    }
}
