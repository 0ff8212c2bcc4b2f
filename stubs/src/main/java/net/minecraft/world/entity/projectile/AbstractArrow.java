// Stand-in.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Entity {
    public boolean inGround;
    public ItemStack weapon;
    private Entity owner;
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, net.minecraft.world.level.Level level) { super(type, level); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    public ItemStack getWeaponItem() { return weapon; }
    public Entity getEffectSource() { return owner; }
    protected void doPostHurtEffects(LivingEntity entity) { }
    @Override public void tick() {
        super.tick();
        if (inGround || isRemoved()) { return; }
        pos = new double[] {pos[0] + motion[0], pos[1] + motion[1], pos[2] + motion[2]};
        for (Entity entity : java.util.List.copyOf(level().entities)) {
            if (entity instanceof LivingEntity && entity != owner && distanceToSqr(entity) < 1) {
                onHitEntity(new EntityHitResult(entity));
                return;
            }
        }
    }
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();
        // Deals a fixed 2 damage, whereas Minecraft scales damage by the arrow's speed.
        if (entity.hurt(new net.minecraft.world.damagesource.DamageSource("arrow", this), 2)) {
            if (entity instanceof LivingEntity living) { doPostHurtEffects(living); }
            discard();
        }
    }
    @Override public void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        // Saves a fixed 200, whereas Minecraft's spectral arrow saves its own duration.
        if (getType() == EntityType.SPECTRAL_ARROW) { tag.putInt("Duration", 200); }
    }
}
