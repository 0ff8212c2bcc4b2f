// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected final SynchedEntityData entityData;
    public int tickCount;
    protected double x;
    protected double y;
    protected double z;
    protected double motionX;
    protected double motionY;
    protected double motionZ;
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public Level level() {
        return level;
    }

    public EntityType<?> getType() {
        return type;
    }

    /**
     * NeoForge's data that mods keep on an entity; saved with it.
     */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setDeltaMovement(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    public double distanceToSqr(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.getEntities().remove(this);
    }

    public void tick() {
        tickCount++;
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", new double[] {x, y, z});
        tag.put("Motion", new double[] {motionX, motionY, motionZ});
        CompoundTag data = new CompoundTag();
        data.putAll(persistentData);
        tag.put("NeoForgeData", data);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        double[] pos = (double[]) tag.get("Pos");
        double[] motion = (double[]) tag.get("Motion");
        setPos(pos[0], pos[1], pos[2]);
        setDeltaMovement(motion[0], motion[1], motion[2]);
        persistentData.putAll(tag.getCompound("NeoForgeData"));
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
