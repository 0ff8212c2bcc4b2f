// Stand-in, not Minecraft's own.
package net.minecraft.world.item.enchantment;

public final class Enchantment { }
