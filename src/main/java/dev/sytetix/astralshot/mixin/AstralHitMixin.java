/*
 * Replaces the Entity.hurt call inside AbstractArrow.onHitEntity with a handler that chooses, hit
 * by hit, between DamageDiagnostics.apply and the plain call. The boolean the handler returns
 * takes the place of hurt's own result for the rest of onHitEntity.
 */
package dev.sytetix.astralshot.mixin;

import dev.sytetix.astralshot.AstralShot;
import dev.sytetix.astralshot.DamageDiagnostics;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

// Routes an astral arrow's hit on a living target through DamageDiagnostics.apply.
@Mixin(value = AbstractArrow.class, remap = false)
public abstract class AstralHitMixin {
    @Redirect(method = "onHitEntity", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"), remap = false)
    private boolean sytetix$diagnostics(final Entity target, final DamageSource source, final float amount) {
        if (target instanceof LivingEntity living && AstralShot.isAstralArrow((Entity) (Object) this)) {
            // The unchanged hurt call is handed to apply as a lambda rather than made here, and
            // apply's return value becomes the hit's result.
            return DamageDiagnostics.apply(living, source, amount, () -> target.hurt(source, amount));
        }
        return target.hurt(source, amount);
    }
}
