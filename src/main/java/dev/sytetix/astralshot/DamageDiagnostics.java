/*
 * Wraps a damage action and logs a warning, at most once per ten seconds, when a hit on a
 * server-side entity is rejected. apply puts a Trace for the target and source into a thread-local
 * and runs the supplied action. The incoming listener fills that trace when an event carries the
 * same target and the very same source object. A nested apply puts the outer trace back when it
 * finishes.
 */
package dev.sytetix.astralshot;

import java.util.function.BooleanSupplier;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class DamageDiagnostics {
    private static final ThreadLocal<Trace> ACTIVE = new ThreadLocal<>();
    /**
     * Time of the last warning in epoch milliseconds, shared by all threads.
     */
    private static long lastWarning;

    private static final class Trace {
        final LivingEntity target;
        final DamageSource source;
        boolean incomingSeen;
        boolean canceled;
        float incomingAmount;

        Trace(LivingEntity target, DamageSource source) {
            this.target = target;
            this.source = source;
        }
    }

    public static void incoming(LivingIncomingDamageEvent event) {
        Trace trace = ACTIVE.get();
        // Identity comparison, so only the exact source object passed to apply matches; other
        // damage during the action is ignored.
        if (trace != null && event.getEntity() == trace.target && event.getSource() == trace.source) {
            trace.incomingSeen = true;
            trace.canceled = event.isCanceled();
            trace.incomingAmount = event.getAmount();
        }
    }

    public static boolean apply(LivingEntity entity, DamageSource source, float requested, BooleanSupplier supplier) {
        Trace previous = ACTIVE.get();
        Trace current = new Trace(entity, source);
        ACTIVE.set(current);
        try {
            boolean result = supplier.getAsBoolean();
            long now = System.currentTimeMillis();
            // Only failed server-side hits log, and only after a quiet gap, e.g. a failure 4 s
            // after the last warning is silent while one after 12 s logs.
            if (!result && !entity.level().isClientSide() && now - lastWarning >= 10_000L) {
                lastWarning = now;
                System.getLogger(AstralShot.MOD_ID).log(System.Logger.Level.WARNING,
                        "Rejected astral hit: projectile=" + source.getDirectEntity().getType()
                        + ", damageType=" + source.getMsgId()
                        + ", requested=" + requested
                        + ", incomingEvent=" + current.incomingSeen
                        + ", canceled=" + current.canceled
                        + ", incomingAmount=" + current.incomingAmount
                        + ", health=" + entity.getHealth()
                        + ", invulnerableTime=" + entity.invulnerableTime);
            }
            return result;
        } finally {
            // Restoring the previous trace keeps an outer apply working after a nested one; remove
            // clears the thread's slot when no trace was set before.
            if (previous == null) {
                ACTIVE.remove();
            } else {
                ACTIVE.set(previous);
            }
        }
    }
}
