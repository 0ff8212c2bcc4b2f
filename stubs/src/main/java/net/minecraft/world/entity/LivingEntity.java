// Stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class LivingEntity extends Entity {
    public int invulnerableTime;
    public float health = 20;
    public ItemStack[] items = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    public LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
    public float getHealth() { return health; }
    public ItemStack getMainHandItem() { return items[0]; }
    public ItemStack getOffhandItem() { return items[1]; }
    public ItemStack getUseItem() { return items[2]; }
    public boolean addEffect(MobEffectInstance effect, Entity source) { return effects.put(effect.effect(), effect) == null; }
    @Override public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
        LivingIncomingDamageEvent event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        // invulnerableTime never counts down here and any positive value refuses the hit, whereas
        // Minecraft counts it down each tick.
        if (event.isCanceled() || invulnerableTime > 0) { return false; }
        health -= event.getAmount();
        invulnerableTime = 20;
        return true;
    }
}
