package dev.sytetix.astralshot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArrowTest {
    @TempDir
    static Path config;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("fml.configDir", config.toString());
        ModLoader.start(Dist.CLIENT);
    }

    private static ItemStack enchanted(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(new Level(false).registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(AstralShot.ENCHANTMENT), 1);
        return stack;
    }

    /**
     * Shoots an arrow from the origin towards +z and gives what joined the level last.
     */
    private static Entity shoot(Level level, EntityType<Arrow> type, ItemStack weapon, ItemStack used) {
        LivingEntity shooter = new LivingEntity(EntityType.PLAYER, level);
        shooter.setItems(ItemStack.EMPTY, used, used);
        Arrow arrow = new Arrow(type, shooter, weapon);
        arrow.setDeltaMovement(0.0D, 0.0D, 1.0D);
        level.addFreshEntity(arrow);
        return level.getEntities().get(level.getEntities().size() - 1);
    }

    private static LivingEntity zombie(Level level) {
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        zombie.setPos(0.0D, 0.0D, 2.0D);
        level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void arrowsFromAnAstralShotBowBecomeAstralArrows() {
        Level level = new Level(false);
        Entity spectral = shoot(level, EntityType.SPECTRAL_ARROW, enchanted(Items.BOW), ItemStack.EMPTY);
        Entity plain = shoot(level, EntityType.ARROW, enchanted(Items.BOW), ItemStack.EMPTY);
        assertEquals(2, level.getEntities().size());
        assertTrue(assertInstanceOf(AstralArrow.class, spectral).isSpectral());
        assertFalse(assertInstanceOf(AstralArrow.class, plain).isSpectral());
        assertInstanceOf(Arrow.class, shoot(level, EntityType.ARROW, new ItemStack(Items.BOW), ItemStack.EMPTY));
    }

    @Test
    void ownersBowOrCrossbowMarksAnArrowWithNoWeapon() {
        Level level = new Level(false);
        assertInstanceOf(AstralArrow.class, shoot(level, EntityType.ARROW, null, enchanted(Items.BOW)));
        assertInstanceOf(AstralArrow.class, shoot(level, EntityType.ARROW, null, enchanted(new CrossbowItem())));
        assertFalse(shoot(level, EntityType.ARROW, null, enchanted(new Item())) instanceof AstralArrow);
    }

    @Test
    void otherArrowTypesKeepOnlyTheMarker() {
        EntityType<Arrow> bolt = EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("test:bolt");
        Level level = new Level(false);
        Entity arrow = shoot(level, bolt, null, enchanted(Items.BOW));
        assertFalse(arrow instanceof AstralArrow);
        assertTrue(AstralShot.isAstralArrow(arrow));
        assertFalse(AstralShot.isAstralArrow(shoot(level, bolt, null, ItemStack.EMPTY)));
    }

    @Test
    void clientLevelsAndAstralArrowsAreSkipped() {
        Level client = new Level(true);
        Entity arrow = shoot(client, EntityType.ARROW, enchanted(Items.BOW), ItemStack.EMPTY);
        assertFalse(arrow instanceof AstralArrow);
        assertTrue(arrow.getPersistentData().isEmpty());
        Level level = new Level(false);
        AstralArrow astral = new AstralArrow(AstralShot.ARROW.get(), level);
        level.addFreshEntity(astral);
        assertSame(astral, level.getEntities().get(0));
    }

    @Test
    void isAstralArrowAcceptsAstralMarkedAndEnchantedWeaponArrows() {
        Level level = new Level(false);
        assertTrue(AstralShot.isAstralArrow(new AstralArrow(AstralShot.ARROW.get(), level)));
        assertTrue(AstralShot.isAstralArrow(new Arrow(EntityType.ARROW, new LivingEntity(EntityType.PLAYER, level),
                enchanted(Items.BOW))));
        assertFalse(AstralShot.isAstralArrow(new Arrow(EntityType.ARROW, level)));
        assertFalse(AstralShot.isAstralArrow(zombie(level)));
    }

    @Test
    void spectralAstralArrowMakesItsTargetGlowAndKeepsTheFlagWhenSaved() {
        Level level = new Level(false);
        LivingEntity zombie = zombie(level);
        AstralArrow arrow = (AstralArrow) shoot(level, EntityType.SPECTRAL_ARROW, enchanted(Items.BOW), ItemStack.EMPTY);
        AstralArrow loaded = new AstralArrow(AstralShot.ARROW.get(), level);
        loaded.load(arrow.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isSpectral());
        arrow.tick();
        arrow.tick();
        assertEquals(18.0F, zombie.getHealth());
        assertEquals(200, zombie.getEffect(MobEffects.GLOWING).duration());
    }

    @Test
    void sparkTrailShowsEveryFourthTickFromEightInFlightBeyondThreeBlocks() {
        Level client = new Level(true);
        LivingEntity owner = new LivingEntity(EntityType.PLAYER, client);
        AstralArrow far = new AstralArrow(AstralShot.ARROW.get(), client);
        far.setOwner(owner);
        far.setPos(0.0D, 0.0D, 4.0D);
        AstralArrow near = new AstralArrow(AstralShot.ARROW.get(), client);
        near.setOwner(owner);
        near.setPos(0.0D, 0.0D, 3.0D);
        AstralArrow stuck = new AstralArrow(AstralShot.ARROW.get(), client);
        CompoundTag tag = stuck.saveWithoutId(new CompoundTag());
        tag.putBoolean("inGround", true);
        stuck.load(tag);
        List<Integer> sparks = new ArrayList<>();
        for (int tick = 1; tick <= 16; tick++) {
            int before = client.getParticles().size();
            far.tick();
            near.tick();
            stuck.tick();
            if (client.getParticles().size() > before) {
                sparks.add(tick);
            }
        }
        assertEquals(List.of(8, 12, 16), sparks);
        assertEquals(3, client.getParticles().size());
    }

    @Test
    void rendererPicksSpectralThenTippedThenPlainTexture() {
        EntityRendererProvider<AstralArrow> provider = EntityRenderersEvent.RegisterRenderers.getProvider(AstralShot.ARROW.get());
        EntityRenderer<AstralArrow> renderer = provider.create(new EntityRendererProvider.Context());
        AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), new Level(false));
        arrow.setColor(0);
        assertEquals("minecraft:textures/entity/projectiles/arrow.png", renderer.getTextureLocation(arrow).toString());
        arrow.setColor(0xFF0000);
        assertEquals("minecraft:textures/entity/projectiles/tipped_arrow.png", renderer.getTextureLocation(arrow).toString());
        arrow.setSpectralDuration(100);
        assertEquals("minecraft:textures/entity/projectiles/spectral_arrow.png", renderer.getTextureLocation(arrow).toString());
    }

    @Test
    void rejectedAstralHitIsLoggedOnceWithWhatTheIncomingEventSaw() {
        List<String> logged = new ArrayList<>();
        Logger.getLogger(AstralShot.MOD_ID).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Level level = new Level(false);
        LivingEntity zombie = zombie(level);
        for (int shot = 0; shot < 3; shot++) {
            Entity arrow = shoot(level, EntityType.ARROW, enchanted(Items.BOW), ItemStack.EMPTY);
            arrow.tick();
            arrow.tick();
        }
        assertEquals(18.0F, zombie.getHealth());
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).contains("incomingEvent=true, canceled=false, incomingAmount=2.0, health=18.0"),
                logged.get(0));
    }
}
