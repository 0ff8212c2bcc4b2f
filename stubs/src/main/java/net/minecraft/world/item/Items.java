// Stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final Item BOW = new BowItem();
    public static final Item ENCHANTED_BOOK = new Item();
}
