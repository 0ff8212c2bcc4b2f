// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public abstract class Entity {
    public int tickCount;
    public double[] pos = new double[3];
    public double[] motion = new double[3];
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private CompoundTag persistentData = new CompoundTag();
    private boolean removed;
    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder;
    }
    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double getX() { return pos[0]; }
    public double getY() { return pos[1]; }
    public double getZ() { return pos[2]; }
    public boolean isRemoved() { return removed; }
    /**
     * Drops the entity from the level list at once, whereas Minecraft marks it removed and the
     * level drops it later.
     */
    public void discard() { removed = level.entities.remove(this); }
    /**
     * Only counts ticks, whereas Minecraft's tick also runs baseTick.
     */
    public void tick() { tickCount++; }
    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }
    protected void addAdditionalSaveData(CompoundTag tag) { }
    protected void readAdditionalSaveData(CompoundTag tag) { }
    public double distanceToSqr(Entity other) {
        double x = getX() - other.getX(), y = getY() - other.getY(), z = getZ() - other.getZ();
        return x * x + y * y + z * z;
    }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", pos.clone());
        tag.put("Motion", motion.clone());
        tag.put("NeoForgeData", persistentData.clone());
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        pos = (double[]) tag.get("Pos");
        motion = (double[]) tag.get("Motion");
        persistentData = (CompoundTag) tag.get("NeoForgeData");
        readAdditionalSaveData(tag);
    }
}
