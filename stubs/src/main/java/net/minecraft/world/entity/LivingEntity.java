// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class LivingEntity extends Entity {
    public int invulnerableTime;
    private float health = 20.0F;
    private final Map<ResourceLocation, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offhand = ItemStack.EMPTY;
    private ItemStack useItem = ItemStack.EMPTY;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offhand;
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    /**
     * What the hands hold, and the item being used (a drawn bow), or ItemStack.EMPTY.
     */
    public void setItems(ItemStack mainHand, ItemStack offhand, ItemStack useItem) {
        this.mainHand = mainHand;
        this.offhand = offhand;
        this.useItem = useItem;
    }

    public boolean addEffect(MobEffectInstance effect, Entity source) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(ResourceLocation effect) {
        return effects.get(effect);
    }

    /**
     * False when a listener canceled LivingIncomingDamageEvent or the last hit's invulnerable ticks
     * still run.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled() || invulnerableTime > 0) {
            return false;
        }
        health = Math.max(0.0F, health - event.getAmount());
        invulnerableTime = 20;
        return true;
    }
}
