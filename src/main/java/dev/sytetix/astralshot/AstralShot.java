/*
 * Mod entry point that registers the AstralArrow entity type and decides which newly spawned
 * arrows count as Astral Shot arrows. onEntityJoin checks each fresh server-side arrow for the
 * enchantment and tags a match with a persistent marker. It also swaps plain and spectral arrows
 * for an AstralArrow built from the original's saved data. isAstralArrow accepts any of three
 * signs: the subclass, the marker, or an enchanted weapon item. The constructor also hooks
 * DamageDiagnostics into incoming-damage events.
 */
package dev.sytetix.astralshot;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("astral_shot")
public final class AstralShot {
    public static final String MOD_ID = "astral_shot";
    /**
     * Persistent-data key set on every arrow judged astral, so isAstralArrow still recognises it
     * without an enchanted weapon item.
     */
    private static final String MARKER = MOD_ID + ":enchanted_arrow";
    public static final ResourceKey<Enchantment> ENCHANTMENT =
            ResourceKey.create(Registries.ENCHANTMENT, id("astral_shot"));
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MOD_ID);
    /**
     * Half-block hitbox, client tracking range of 4 chunks, position updates sent every tick.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AstralArrow>> ARROW =
            ENTITIES.register("astral_arrow", () -> EntityType.Builder.<AstralArrow>of(AstralArrow::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(4)
                    .updateInterval(1)
                    .build(id("astral_arrow").toString()));

    public AstralShot(IEventBus bus) {
        ENTITIES.register(bus);
        // LOWEST makes this run after other listeners; without the receive-canceled flag it skips
        // spawns already canceled.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, AstralShot::onEntityJoin);
        // The true flag delivers canceled damage events too, which is the only way Trace.canceled
        // can become true.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, DamageDiagnostics::incoming);
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    private static boolean hasEnchantment(AbstractArrow arrow, ItemStack stack) {
        // A null or empty stack returns false before any registry lookup.
        if (stack == null || stack.isEmpty()) {
            return false;
        }
        // The key is looked up in the level's own enchantment registry on each call; if it is
        // absent, the result is false, not an exception.
        Optional<Holder.Reference<Enchantment>> enchantment = arrow.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT).getHolder(ENCHANTMENT);
        return enchantment.isPresent()
                && EnchantmentHelper.getItemEnchantmentLevel(enchantment.get(), stack) > 0;
    }

    public static boolean isAstralArrow(Entity entity) {
        if (!(entity instanceof AbstractArrow arrow)) {
            return false;
        }
        return arrow instanceof AstralArrow
                || arrow.getPersistentData().getBoolean(MARKER)
                || hasEnchantment(arrow, arrow.getWeaponItem());
    }

    private static boolean enchantedHeldWeapon(AbstractArrow arrow, ItemStack stack) {
        // Only bows and crossbows count, so an enchanted item of another kind held in hand does
        // not make the arrow astral.
        return stack != null
                && (stack.getItem() instanceof BowItem || stack.getItem() instanceof CrossbowItem)
                && hasEnchantment(arrow, stack);
    }

    /**
     * Marks newly spawned arrows that come from an Astral Shot weapon. When the arrow carries no weapon item,
     * the owner's used and held bows or crossbows are checked instead. Plain and spectral arrows are then
     * replaced by an AstralArrow copy.
     */
    private static void onEntityJoin(EntityJoinLevelEvent event) {
        // Skips client copies and non-arrows. It also skips AstralArrow instances, which stops the
        // replacement from being handled again. Arrows reloaded from disk are skipped too; their
        // marker was saved with their persistent data.
        if (event.getLevel().isClientSide()
                || !(event.getEntity() instanceof AbstractArrow arrow)
                || arrow instanceof AstralArrow
                || event.loadedFromDisk()) {
            return;
        }
        boolean astral = isAstralArrow(arrow);
        // This fallback applies only when the arrow has no weapon item. The item in use is tried
        // first, then the main hand, then the off hand.
        if (!astral && (arrow.getWeaponItem() == null || arrow.getWeaponItem().isEmpty())
                && arrow.getOwner() instanceof LivingEntity owner) {
            astral = enchantedHeldWeapon(arrow, owner.getUseItem())
                    || enchantedHeldWeapon(arrow, owner.getMainHandItem())
                    || enchantedHeldWeapon(arrow, owner.getOffhandItem());
        }
        if (!astral) {
            return;
        }
        // The marker is set before the type check, so other arrow types keep their own entity but
        // are still recognised as astral.
        arrow.getPersistentData().putBoolean(MARKER, true);
        if (arrow.getType() != EntityType.ARROW && arrow.getType() != EntityType.SPECTRAL_ARROW) {
            return;
        }
        AstralArrow replacement = new AstralArrow(ARROW.get(), event.getLevel());
        // The full save data carries position, motion and arrow state over. setOwner then hands
        // over the live owner entity.
        CompoundTag data = arrow.saveWithoutId(new CompoundTag());
        replacement.load(data);
        replacement.setOwner(arrow.getOwner());
        // A spectral arrow's own Duration tag becomes the Glowing length; a plain arrow gets 0.
        replacement.setSpectralDuration(arrow.getType() == EntityType.SPECTRAL_ARROW ? data.getInt("Duration") : 0);
        // The original is canceled only if the replacement was really added, so a failed add
        // leaves the vanilla arrow in the world.
        if (event.getLevel().addFreshEntity(replacement)) {
            event.setCanceled(true);
        }
    }
}
