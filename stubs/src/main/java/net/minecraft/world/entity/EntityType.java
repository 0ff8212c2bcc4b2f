// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity;

import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Arrow> ARROW = Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("minecraft:arrow");
    public static final EntityType<Arrow> SPECTRAL_ARROW =
            Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("minecraft:spectral_arrow");
    public static final EntityType<LivingEntity> PLAYER =
            Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MISC).build("minecraft:player");
    public static final EntityType<LivingEntity> ZOMBIE =
            Builder.<LivingEntity>of(LivingEntity::new, MobCategory.MONSTER).build("minecraft:zombie");
    private final String id;

    private EntityType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>();
        }

        public Builder<T> sized(float width, float height) {
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            return this;
        }

        public Builder<T> updateInterval(int interval) {
            return this;
        }

        public EntityType<T> build(String id) {
            return new EntityType<>(id);
        }
    }
}
