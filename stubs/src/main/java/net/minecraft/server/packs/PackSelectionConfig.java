// Stand-in.
package net.minecraft.server.packs;

public record PackSelectionConfig(boolean required, net.minecraft.server.packs.repository.Pack.Position defaultPosition, boolean fixedPosition) { }
