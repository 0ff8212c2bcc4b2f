// Stand-in, not Minecraft's own.
package net.minecraft.world.item;

public class CrossbowItem extends Item { }
