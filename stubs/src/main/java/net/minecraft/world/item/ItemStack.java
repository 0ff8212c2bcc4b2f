// Stand-in.
package net.minecraft.world.item;

import java.util.*;

public record ItemStack(Item getItem, Map<net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment>, Integer> enchantments) {
    public static final ItemStack EMPTY = new ItemStack(null);
    public ItemStack(Item item) { this(item, new HashMap<>()); }
    /**
     * Null item only; Minecraft also counts air or zero count.
     */
    public boolean isEmpty() { return getItem == null; }
}
