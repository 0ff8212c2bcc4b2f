package dev.sytetix.astralshot;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import dev.sytetix.astralshot.availability.AstralAvailability;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class AstralShotTest {
    @TempDir
    static Path config;
    static final Level LEVEL = new Level(false);

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("fml.configDir", config.toString());
        ModLoader.start(Dist.CLIENT);
    }

    static ItemStack enchanted(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.enchantments().put(LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getOrThrow(AstralShot.ENCHANTMENT), 1);
        return stack;
    }

    // Shoots from the origin towards +z, the shooter holding and using the item; gives what joined last.
    static Entity shoot(Level level, EntityType<Arrow> type, ItemStack weapon, ItemStack held) {
        LivingEntity shooter = new LivingEntity(EntityType.PLAYER, level);
        shooter.items = new ItemStack[] {ItemStack.EMPTY, held, held};
        Arrow arrow = new Arrow(type, shooter, weapon);
        arrow.motion = new double[] {0, 0, 1};
        level.addFreshEntity(arrow);
        return level.getEntities().get(level.getEntities().size() - 1);
    }

    static LivingEntity zombie(Level level) {
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, level);
        zombie.pos = new double[] {0, 0, 2};
        level.addFreshEntity(zombie);
        return zombie;
    }

    static void settings(String toml) throws Exception {
        Files.writeString(config.resolve("astral-shot-common.toml"), toml);
        ModList.get().getModContainerById(AstralShot.MOD_ID).orElseThrow()
                .registerConfig(ModConfig.Type.COMMON, AstralAvailability.SPEC, "astral-shot-common.toml");
    }

    static LootTable chest(String name) {
        LootTable table = new LootTable();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.parse(name), table, LEVEL.registryAccess()));
        return table;
    }

    static List<Object> bookPool(String name) {
        LootTable table = chest(name);
        return table.pools.stream().map(p -> List.of(p.name(), p.conditions().get(0).probability())).findFirst().orElse(null);
    }

    @Test
    void loadingWritesTheSettingsAndBindsTheArrowAndItsRenderer() throws Exception {
        assertTrue(Files.readString(config.resolve("astral-shot-common.toml"))
                .contains("# Restart the game/server after editing availability tags.\nenchantingTableEnabled = false"));
        assertEquals("astral_shot:astral_arrow", AstralShot.ARROW.get().id());
        assertNotNull(EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(AstralShot.ARROW.get()));
    }

    @Test
    void arrowsFromAnAstralShotBowOrCrossbowBecomeAstralArrows() {
        Level level = new Level(false);
        assertTrue(((AstralArrow) shoot(level, EntityType.SPECTRAL_ARROW, enchanted(Items.BOW), ItemStack.EMPTY)).isSpectral());
        assertFalse(((AstralArrow) shoot(level, EntityType.ARROW, enchanted(Items.BOW), ItemStack.EMPTY)).isSpectral());
        assertEquals(2, level.getEntities().size());
        assertInstanceOf(AstralArrow.class, shoot(level, EntityType.ARROW, null, enchanted(new CrossbowItem())));
        assertFalse(shoot(level, EntityType.ARROW, null, enchanted(new Item())) instanceof AstralArrow);
        assertFalse(shoot(level, EntityType.ARROW, new ItemStack(Items.BOW), enchanted(Items.BOW)) instanceof AstralArrow);
    }

    @Test
    void otherArrowTypesKeepOnlyTheMarkerWhileClientLevelsAndAstralArrowsAreSkipped() {
        Entity bolt = shoot(new Level(false), EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("a:bolt"), null,
                enchanted(Items.BOW));
        assertTrue(AstralShot.isAstralArrow(bolt) && !(bolt instanceof AstralArrow));
        assertFalse(AstralShot.isAstralArrow(shoot(new Level(true), EntityType.ARROW, null, enchanted(Items.BOW))));
        Level level = new Level(false);
        AstralArrow astral = new AstralArrow(AstralShot.ARROW.get(), level);
        level.addFreshEntity(astral);
        assertSame(astral, level.getEntities().get(0));
    }

    @Test
    void isAstralArrowAcceptsAstralArrowsAndArrowsFromAnAstralShotWeapon() {
        assertTrue(AstralShot.isAstralArrow(new AstralArrow(AstralShot.ARROW.get(), LEVEL)));
        assertTrue(AstralShot.isAstralArrow(new Arrow(EntityType.ARROW, zombie(LEVEL), enchanted(Items.BOW))));
        assertFalse(AstralShot.isAstralArrow(new Arrow(EntityType.ARROW, LEVEL)));
        assertFalse(AstralShot.isAstralArrow(zombie(LEVEL)));
    }

    @Test
    void spectralAstralArrowMakesItsTargetGlowAndKeepsItsFlagWhenSaved() {
        Level level = new Level(false);
        LivingEntity zombie = zombie(level);
        AstralArrow arrow = (AstralArrow) shoot(level, EntityType.SPECTRAL_ARROW, enchanted(Items.BOW), ItemStack.EMPTY);
        AstralArrow loaded = new AstralArrow(AstralShot.ARROW.get(), level);
        loaded.load(arrow.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isSpectral());
        arrow.tick();
        arrow.tick();
        assertEquals(18.0F, zombie.getHealth());
        assertEquals(200, zombie.effects.get("minecraft:glowing").duration());
    }

    @Test
    void sparksTrailEveryFourthTickFromTheEighthInFlightBeyondThreeBlocks() {
        Level client = new Level(true);
        LivingEntity owner = new LivingEntity(EntityType.PLAYER, client);
        List<Integer> sparks = new ArrayList<>();
        List<AstralArrow> arrows = new ArrayList<>();
        for (double z : new double[] {4, 3, 9}) {
            AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), client);
            arrow.setOwner(owner);
            arrow.pos = new double[] {0, 0, z};
            arrows.add(arrow);
        }
        CompoundTag stuck = arrows.get(2).saveWithoutId(new CompoundTag());
        stuck.putBoolean("inGround", true);
        arrows.get(2).load(stuck);
        for (int tick = 1; tick <= 16; tick++) {
            int before = client.particles.size();
            arrows.forEach(AstralArrow::tick);
            if (client.particles.size() > before) {
                sparks.add(client.particles.size() - before == 1 ? tick : -tick);
            }
        }
        assertEquals(List.of(8, 12, 16), sparks);
    }

    @Test
    void rendererPicksTheSpectralThenTheTippedThenThePlainTexture() {
        @SuppressWarnings("unchecked")
        ArrowRenderer<AstralArrow> renderer = ((EntityRendererProvider<AstralArrow>) EntityRenderersEvent.RegisterRenderers.PROVIDERS
                .get(AstralShot.ARROW.get())).create(new EntityRendererProvider.Context());
        AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), LEVEL);
        arrow.color = 0;
        assertEquals("minecraft:textures/entity/projectiles/arrow.png", renderer.getTextureLocation(arrow).toString());
        arrow.color = 0xFF0000;
        assertEquals("minecraft:textures/entity/projectiles/tipped_arrow.png", renderer.getTextureLocation(arrow).toString());
        arrow.setSpectralDuration(1);
        assertEquals("minecraft:textures/entity/projectiles/spectral_arrow.png", renderer.getTextureLocation(arrow).toString());
    }

    @Test
    void aRejectedAstralHitIsLoggedOnceInTenSecondsWithWhatTheIncomingEventSaw() {
        List<String> logged = new ArrayList<>();
        Logger.getLogger(AstralShot.MOD_ID).addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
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
        assertTrue(logged.get(0).contains("incomingEvent=true, canceled=false, incomingAmount=2.0, health=18.0"), logged.get(0));
    }

    @Test
    void editedSettingsAreReadBackAndValuesOutOfRangeCorrected() throws Exception {
        settings("enchantingTableEnabled = true\ndungeonChestChance = 5.0\nstrongholdChestChance = 0.5\n"
                + "chestLootTables = [\"minecraft:chests/igloo_chest\", \"minecraft:chests/simple_dungeon\"]\n");
        assertTrue(Files.readString(config.resolve("astral-shot-common.toml")).contains("dungeonChestChance = 0.1"));
        assertEquals(List.of("astral_shot_book", 0.5F), bookPool("minecraft:chests/igloo_chest"));
        assertEquals(List.of("astral_shot_book", 0.1F), bookPool("minecraft:chests/simple_dungeon"));
        assertNull(bookPool("minecraft:chests/stronghold_library"));
        ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA));
        Path tags = config.resolve("astral_shot/generated_availability/data/minecraft/tags/enchantment");
        for (String tag : List.of("in_enchanting_table", "non_treasure", "tradeable", "on_random_loot")) {
            assertEquals(tag.startsWith("tr") || tag.startsWith("on") ? "" : "\"astral_shot:astral_shot\"",
                    Files.readString(tags.resolve(tag + ".json")).replaceAll(".*\\[|].*", ""));
        }
        settings("chestLootEnabled = false\n");
        assertNull(bookPool("minecraft:chests/simple_dungeon"));
        settings("");
    }

    @Test
    void serverDataDiscoveryAddsTheRequiredTopPackAndFailsWhenItCannotWrite() {
        Pack pack = ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)).loadPacks().get(0);
        assertEquals(List.of("astral_shot/config", true, Pack.Position.TOP), List.of(pack.getId(), pack.isRequired(), pack.getDefaultPosition()));
        assertEquals(List.of(), ModLoader.postEvent(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)).loadPacks());
        System.setProperty("fml.configDir", config.resolve("astral-shot-common.toml").toString());
        assertThrows(IllegalStateException.class, () -> ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)));
        System.setProperty("fml.configDir", config.toString());
    }

    @Test
    void listedChestsGetAnAstralShotBookAtTheirChance() {
        assertEquals(List.of("astral_shot_book", 0.1F), bookPool("minecraft:chests/simple_dungeon"));
        assertEquals(List.of("astral_shot_book", 0.25F), bookPool("minecraft:chests/stronghold_library"));
        assertEquals(List.of("astral_shot_book", 0.15F), bookPool("minecraft:chests/stronghold_crossing"));
        assertNull(bookPool("minecraft:chests/igloo_chest"));
        LootTable library = chest("minecraft:chests/stronghold_library");
        Random random = new Random(1);
        List<ItemStack> items;
        do {
            items = library.getRandomItems(random);
        } while (items.isEmpty());
        assertEquals(Items.ENCHANTED_BOOK, items.get(0).getItem());
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(
                LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getOrThrow(AstralShot.ENCHANTMENT), items.get(0)));
    }
}
