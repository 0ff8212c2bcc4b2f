// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow> {
    protected ArrowRenderer(EntityRendererProvider.Context context) { }
    public abstract ResourceLocation getTextureLocation(T entity);
}
