// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private final List<ResourceLocation> particles = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.get();
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /**
     * The particles shown so far, in order.
     */
    public List<ResourceLocation> getParticles() {
        return particles;
    }

    /**
     * False when a listener canceled the entity's EntityJoinLevelEvent; it is not added then.
     */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) {
            return false;
        }
        return entities.add(entity);
    }

    public void addParticle(ResourceLocation particle, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed) {
        particles.add(particle);
    }
}
