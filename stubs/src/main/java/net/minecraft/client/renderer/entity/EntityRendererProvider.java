// Stand-in.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.projectile.AbstractArrow> {
    ArrowRenderer<T> create(Context context);
    final class Context { }
}
