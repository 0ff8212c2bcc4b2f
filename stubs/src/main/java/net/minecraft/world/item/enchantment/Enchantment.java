// Stand-in, not Minecraft's.
package net.minecraft.world.item.enchantment;

public final class Enchantment { }
