// Stand-in, not Minecraft's.
package net.minecraft.world.item;

public class BowItem extends Item { }
