// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;

public class Level {
    public final boolean isClientSide;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    /**
     * Records particles on either side, whereas Minecraft's server level ignores them.
     */
    public void addParticle(String type, double x, double y, double z, double dx, double dy, double dz) { particles.add(type); }
    public boolean addFreshEntity(Entity entity) {
        var event = new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(entity, this, false);
        return !NeoForge.EVENT_BUS.post(event).isCanceled() && entities.add(entity);
    }
}
