// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.projectile.Arrow;

public record EntityType<T extends Entity>(String id) {
    public static final EntityType<Arrow> ARROW = new EntityType<>("arrow");
    public static final EntityType<Arrow> SPECTRAL_ARROW = new EntityType<>("spectral_arrow");
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("zombie");
    public static final class Builder<T extends Entity> {
        public static <T extends Entity> Builder<T> of(java.util.function.BiFunction<EntityType<T>, net.minecraft.world.level.Level, T> factory,
                MobCategory category) { return new Builder<>(); }
        public Builder<T> sized(float width, float height) { return this; }
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        /**
         * Keeps only the id and drops the factory and sizes, unlike Minecraft.
         */
        public EntityType<T> build(String id) { return new EntityType<>(id); }
    }
}
