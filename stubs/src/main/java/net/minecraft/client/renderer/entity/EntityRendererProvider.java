// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.AbstractArrow;

public interface EntityRendererProvider<T extends AbstractArrow> {
    ArrowRenderer<T> create(Context context);
    final class Context { }
}
