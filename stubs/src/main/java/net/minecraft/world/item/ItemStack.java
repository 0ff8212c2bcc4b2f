// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record ItemStack(Item getItem, Map<Holder<Enchantment>, Integer> enchantments) {
    public static final ItemStack EMPTY = new ItemStack(null);
    public ItemStack(Item item) { this(item, new HashMap<>()); }
    public boolean isEmpty() { return getItem == null; }
}
