// Does once, on the stand-in host in stubs/, what the game does for the mod's jobs.
import dev.sytetix.astralshot.AstralShot;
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

public final class AstralShotExample {
    public static void main(String[] args) throws Exception {
        ModLoader.start(Dist.CLIENT);
        Level level = new Level(false);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        zombie.pos = new double[] {0, 0, 3};
        level.addFreshEntity(zombie);
        ItemStack bow = new ItemStack(Items.BOW);
        bow.enchantments().put(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getOrThrow(AstralShot.ENCHANTMENT), 1);
        Arrow shot = new Arrow(EntityType.SPECTRAL_ARROW, new LivingEntity(EntityType.ZOMBIE, level), bow);
        shot.motion = new double[] {0, 0, 1};
        level.addFreshEntity(shot);
        AbstractArrow arrow = (AbstractArrow) level.getEntities().get(1);
        System.out.println("Level after the shot: " + level.getEntities().stream().map(e -> e.getClass().getSimpleName()).toList());
        System.out.println("Texture: " + ((EntityRendererProvider<AbstractArrow>) EntityRenderersEvent.RegisterRenderers.PROVIDERS
                .get(arrow.getType())).create(new EntityRendererProvider.Context()).getTextureLocation(arrow));
        for (int tick = 0; tick < 5; tick++) {
            arrow.tick();
        }
        System.out.println("Mob after the hit: health " + zombie.getHealth() + ", effects " + zombie.effects.values());
        for (var pack : ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)).loadPacks()) {
            System.out.println("Pack added: " + pack);
        }
        LootTable dungeon = new LootTable();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.parse("minecraft:chests/simple_dungeon"), dungeon,
                level.registryAccess()));
        System.out.println("Dungeon chest pools: " + dungeon.pools);
    }
}
