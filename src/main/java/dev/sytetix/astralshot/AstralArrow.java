/*
 * Arrow subclass that keeps a Glowing duration, mirrors whether it is nonzero to clients through a
 * synced flag, applies Glowing to whatever it hits, and draws spark particles on the client while
 * it flies. setSpectralDuration is the one place that writes both the field and the synced flag.
 * Loading and the replacement code in AstralShot both go through it, so the two always agree.
 */
package dev.sytetix.astralshot;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public final class AstralArrow extends Arrow {
    /**
     * Synced flag that lets clients, which never get spectralDuration itself, see whether this
     * arrow glows; defineSynchedData must register it before any get or set.
     */
    private static final EntityDataAccessor<Boolean> SPECTRAL = SynchedEntityData.defineId(AstralArrow.class, EntityDataSerializers.BOOLEAN);
    /**
     * Glowing length in ticks, never negative once set through setSpectralDuration; zero turns the
     * hit effect off.
     */
    private int spectralDuration;

    public AstralArrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public void setSpectralDuration(int duration) {
        // Negative input clamps to zero, e.g. -20 stores 0 and sets the flag false.
        spectralDuration = Math.max(0, duration);
        entityData.set(SPECTRAL, spectralDuration > 0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SPECTRAL, false);
    }

    @Override
    public void tick() {
        super.tick();
        // Only on the client and only in flight: with tickCount at least 6 and a multiple of 4,
        // sparks come on ticks 8, 12, 16 and so on.
        if (level().isClientSide && !inGround && !isRemoved() && tickCount >= 6 && tickCount % 4 == 0) {
            Entity owner = getOwner();
            // Sparks show only when there is no owner or the owner is more than 3 blocks away (9.0
            // is that distance squared).
            if (owner == null || distanceToSqr(owner) > 9.0D) {
                level().addParticle(ParticleTypes.ELECTRIC_SPARK, getX(), getY(), getZ(), 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public boolean isSpectral() {
        return entityData.get(SPECTRAL);
    }

    @Override
    protected void doPostHurtEffects(LivingEntity entity) {
        super.doPostHurtEffects(entity);
        // Only arrows given a positive duration add Glowing, credited to the arrow's effect
        // source.
        if (spectralDuration > 0) {
            entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, spectralDuration), getEffectSource());
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("AstralSpectralDuration", spectralDuration);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Reading back through the setter restores the synced flag as well; a missing key reads as
        // 0.
        setSpectralDuration(tag.getInt("AstralSpectralDuration"));
    }
}
