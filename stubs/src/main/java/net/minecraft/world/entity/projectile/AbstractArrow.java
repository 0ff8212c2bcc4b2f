// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Entity {
    protected boolean inGround;
    private Entity owner;
    private ItemStack weapon;
    private int duration = 200;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    /**
     * Shot by the owner from the weapon, from where the owner stands.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, ItemStack weapon) {
        this(type, owner.level());
        this.owner = owner;
        this.weapon = weapon;
        setPos(owner.getX(), owner.getY(), owner.getZ());
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /**
     * The bow or crossbow the arrow was fired from, or null when it records none.
     */
    public ItemStack getWeaponItem() {
        return weapon;
    }

    public Entity getEffectSource() {
        return owner != null ? owner : this;
    }

    /**
     * Moves by the motion, then hits the first living entity other than the owner within a block.
     */
    @Override
    public void tick() {
        super.tick();
        if (inGround || isRemoved()) {
            return;
        }
        setPos(x + motionX, y + motionY, z + motionZ);
        for (Entity entity : List.copyOf(level().getEntities())) {
            if (entity instanceof LivingEntity && entity != owner && distanceToSqr(entity) < 1.0D) {
                onHitEntity(new EntityHitResult(entity));
                return;
            }
        }
    }

    /**
     * A hit that the target takes ends the arrow; a rejected one bounces it back.
     */
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();
        float damage = (float) Math.ceil(Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ) * 2.0D);
        if (entity.hurt(new DamageSource("arrow", this), damage)) {
            if (entity instanceof LivingEntity living) {
                doPostHurtEffects(living);
            }
            discard();
        } else {
            setDeltaMovement(motionX * -0.1D, motionY * -0.1D, motionZ * -0.1D);
        }
    }

    protected void doPostHurtEffects(LivingEntity entity) {
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putBoolean("inGround", inGround);
        if (getType() == EntityType.SPECTRAL_ARROW) {
            tag.putInt("Duration", duration);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        inGround = tag.getBoolean("inGround");
        if (getType() == EntityType.SPECTRAL_ARROW) {
            duration = tag.getInt("Duration");
        }
    }
}
