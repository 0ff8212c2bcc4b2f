package dev.sytetix.astralshot;

import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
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

    // A zombie holding the item shoots an arrow of the type towards +z, from that item or from none.
    static Entity shoot(EntityType<Arrow> type, ItemStack item, boolean fromItem) {
        LivingEntity shooter = new LivingEntity(EntityType.ZOMBIE, LEVEL);
        shooter.items = new ItemStack[] {item, item, item};
        Arrow arrow = new Arrow(type, shooter, fromItem ? item : null);
        arrow.motion[2] = 1;
        LEVEL.addFreshEntity(arrow);
        return LEVEL.entities.get(LEVEL.entities.size() - 1);
    }

    static ItemStack astral(Item item, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchantments().put(LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getOrThrow(AstralShot.ENCHANTMENT), level);
        return stack;
    }

    @SuppressWarnings("unchecked")
    static String texture(AbstractArrow arrow) {
        var renderers = (Map<Object, EntityRendererProvider<AbstractArrow>>) (Map<?, ?>) EntityRenderersEvent.RegisterRenderers.PROVIDERS;
        return renderers.get(arrow.getType()).create(null).getTextureLocation(arrow).getPath();
    }

    static List<Pack> discover(PackType type) {
        return ModLoader.postEvent(new AddPackFindersEvent(type)).loadPacks();
    }

    static LootTable chest(String name) {
        LootTable table = new LootTable();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.parse(name), table, LEVEL.registryAccess()));
        return table;
    }

    public static void main(String[] args) throws Exception {
        ModLoader.start(Dist.CLIENT);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, LEVEL);
        zombie.pos[2] = 2;
        LEVEL.addFreshEntity(zombie);
        AbstractArrow arrow = (AbstractArrow) shoot(EntityType.SPECTRAL_ARROW, astral(Items.BOW, 1), true);
        System.out.println("Level after the shot: " + LEVEL.entities.stream().map(e -> e.getClass().getSimpleName()).toList());
        System.out.println("Texture: " + texture(arrow));
        arrow.tick();
        arrow.tick();
        System.out.println("Mob hit: health " + zombie.health + ", effects " + zombie.effects.values());
        System.out.println("Packs: " + discover(PackType.SERVER_DATA));
        System.out.println("Dungeon chest pools: " + chest("chests/simple_dungeon").pools);
    }
}
