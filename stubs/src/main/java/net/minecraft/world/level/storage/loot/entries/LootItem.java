// Stand-in.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;

public final class LootItem {
    private final Item item;
    private SetEnchantmentsFunction.Builder function;
    private LootItem(Item item) { this.item = item; }
    public static LootItem lootTableItem(Item item) { return new LootItem(item); }
    /**
     * Keeps only the last function, whereas Minecraft applies every one given.
     */
    public LootItem apply(SetEnchantmentsFunction.Builder function) { this.function = function; return this; }
    public ItemStack createItemStack() {
        ItemStack stack = new ItemStack(item);
        function.levels.forEach((enchantment, level) -> stack.enchantments().put(enchantment, (int) level.value()));
        return stack;
    }
}
