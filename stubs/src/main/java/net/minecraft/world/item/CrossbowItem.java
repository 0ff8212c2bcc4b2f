// Stand-in, not Minecraft's real class.
package net.minecraft.world.item;

public class CrossbowItem extends Item { }
