// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public final class EntityHitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
