// Stand-in.
package net.minecraft.client.renderer.entity;

public abstract class ArrowRenderer<T extends net.minecraft.world.entity.projectile.AbstractArrow> {
    protected ArrowRenderer(EntityRendererProvider.Context context) { }
    public abstract net.minecraft.resources.ResourceLocation getTextureLocation(T entity);
}
