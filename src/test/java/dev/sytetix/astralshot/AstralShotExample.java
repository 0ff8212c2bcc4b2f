package dev.sytetix.astralshot;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;

// Does the game's part once, on the stand-in host in stubs/, and prints what the mod gives back.
public final class AstralShotExample {
    static final Level LEVEL = new Level(false);
    static final LivingEntity ZOMBIE = new LivingEntity(EntityType.ZOMBIE, LEVEL);

    // A zombie holds the item, enchanted to the level, and shoots at ZOMBIE from that item or from none.
    static Entity shoot(EntityType<Arrow> type, Item item, int level, boolean fromItem) {
        ItemStack stack = new ItemStack(item);
        stack.enchantments().put(LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getOrThrow(AstralShot.ENCHANTMENT), level);
        LivingEntity shooter = new LivingEntity(EntityType.ZOMBIE, LEVEL);
        shooter.items = new ItemStack[] {stack, stack, stack};
        Arrow arrow = new Arrow(type, shooter, fromItem ? stack : null);
        arrow.motion[2] = 1;
        LEVEL.addFreshEntity(arrow);
        return LEVEL.entities.get(LEVEL.entities.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static String texture(AbstractArrow arrow) {
        var renderer = ((EntityRendererProvider<AbstractArrow>) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(arrow.getType())).create(null);
        return renderer.getTextureLocation(arrow).getPath();
    }

    static LootTable chest(String name) {
        LootTable table = new LootTable();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.parse(name), table, LEVEL.registryAccess()));
        return table;
    }

    public static void main(String[] args) throws Exception {
        ModLoader.start(Dist.CLIENT);
        ZOMBIE.pos[2] = 1;
        LEVEL.addFreshEntity(ZOMBIE);
        AbstractArrow arrow = (AbstractArrow) shoot(EntityType.SPECTRAL_ARROW, Items.BOW, 1, true);
        System.out.println("Level after the shot: " + LEVEL.entities.stream().map(e -> e.getClass().getSimpleName()).toList());
        System.out.println("Texture: " + texture(arrow));
        arrow.tick();
        System.out.println("Mob hit: health " + ZOMBIE.health + ", effects " + ZOMBIE.effects.values());
        System.out.println("Packs: " + ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)).loadPacks());
        System.out.println("Dungeon chest pools: " + chest("chests/simple_dungeon").pools);
    }
}
