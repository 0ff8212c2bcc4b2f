package dev.sytetix.astralshot;

import static dev.sytetix.astralshot.AstralShotExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import org.junit.jupiter.api.*;

class AstralShotTest {
    static final Path SETTINGS = Path.of("target/test-config/astral-shot-common.toml");
    static final List<String> LOGGED = new ArrayList<>();

    @BeforeAll
    static void runTheExample() throws Exception {
        System.setProperty("fml.configDir", SETTINGS.getParent().toString());
        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, "enchantingTableEnabled = true\ndungeonChestChance = 5.0\nstrongholdChestChance = \"high\"");
        Logger.getLogger("astral_shot").addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                LOGGED.add(record.getMessage());
            }
        });
        AstralShotExample.main(null);
    }

    @Test
    void exampleShotBecameASpectralAstralArrowThatMadeTheMobGlow() {
        assertEquals(200, ZOMBIE.effects.get("glowing").duration());
        assertEquals(18, ZOMBIE.health);
    }

    @Test
    void onlyArrowsFromAnAstralShotBowOrCrossbowAreReplacedAndOtherTypesMarked() {
        assertFalse(((AstralArrow) shoot(EntityType.ARROW, new CrossbowItem(), 1, false)).isSpectral());
        assertFalse(shoot(EntityType.ARROW, new Item(), 1, false) instanceof AstralArrow);
        assertFalse(shoot(EntityType.ARROW, Items.BOW, 0, true) instanceof AstralArrow);
        Entity bolt = shoot(EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("bolt"), Items.BOW, 1, true);
        assertTrue(AstralShot.isAstralArrow(bolt) && !(bolt instanceof AstralArrow) && !AstralShot.isAstralArrow(ZOMBIE));
        Arrow client = new Arrow(EntityType.ARROW, new Level(true));
        client.level().addFreshEntity(client);
        assertSame(client, client.level().entities.get(0));
    }

    @Test
    void astralArrowKeepsItsSpectralFlagWhenSavedAndSparksEveryFourthTickFromTheEighthBeyondThreeBlocks() {
        AstralArrow arrow = (AstralArrow) shoot(EntityType.SPECTRAL_ARROW, Items.BOW, 1, true);
        Level client = new Level(true);
        AstralArrow loaded = new AstralArrow(AstralShot.ARROW.get(), client);
        loaded.load(arrow.saveWithoutId(new CompoundTag()));
        loaded.setOwner(new LivingEntity(EntityType.ZOMBIE, client));
        String sparks = "";
        for (int tick = 1; tick <= 16; tick++) {
            loaded.pos[2] = tick < 13 ? 4 : 3;
            loaded.tick();
            sparks += client.particles.size();
        }
        assertTrue(loaded.isSpectral());
        assertEquals("0000000111112222", sparks);
    }

    @Test
    void rendererPicksTheSpectralThenTheTippedThenThePlainTexture() {
        AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), LEVEL);
        String textures = "";
        for (int color : new int[] {0, 1, 1}) {
            arrow.color = color;
            textures += texture(arrow).substring(28);
            arrow.setSpectralDuration(color);
        }
        assertEquals("arrow.pngtipped_arrow.pngspectral_arrow.png", textures);
    }

    @Test
    void aRejectedAstralHitIsLoggedOnceInTenSecondsWithWhatTheIncomingEventSaw() {
        shoot(EntityType.ARROW, Items.BOW, 1, true).tick();
        shoot(EntityType.ARROW, Items.BOW, 1, true).tick();
        assertEquals(1, LOGGED.size());
        assertTrue(LOGGED.get(0).contains("incomingEvent=true, canceled=false, incomingAmount=2.0, health=18.0"));
    }

    @Test
    void editedSettingsAreReadBackAndBadValuesPutBackToTheirDefaults() throws Exception {
        assertTrue(Files.readString(SETTINGS).contains("tags.\nenchantingTableEnabled = true"));
        assertEquals(List.of(0.1F, 0.15F, 0.25F), List.of(chest("chests/simple_dungeon").pools.get(0).chance().probability(),
                chest("chests/stronghold_crossing").pools.get(0).chance().probability(),
                chest("chests/stronghold_library").pools.get(0).chance().probability()));
        assertEquals(List.of(), chest("chests/igloo_chest").pools);
    }

    @Test
    void serverDataDiscoveryWritesTheTagsForTheSettingsAndFailsWhenItCannotWrite() throws Exception {
        Path tags = SETTINGS.resolveSibling("astral_shot/generated_availability/data/minecraft/tags/enchantment");
        assertTrue(Files.readString(tags.resolve("non_treasure.json")).contains("astral_shot:astral_shot"));
        assertFalse(Files.readString(tags.resolve("tradeable.json")).contains("astral_shot:astral_shot"));
        assertEquals(List.of(), ModLoader.postEvent(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)).loadPacks());
        System.setProperty("fml.configDir", "pom.xml");
        assertThrows(IllegalStateException.class, () -> ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)));
    }

    @Test
    void aLibraryChestRollsALevelOneAstralShotBook() {
        var library = chest("chests/stronghold_library");
        Random random = new Random(0);
        List<ItemStack> books;
        do {
            books = library.getRandomItems(random);
        } while (books.isEmpty());
        assertEquals(Items.ENCHANTED_BOOK, books.get(0).getItem());
        assertEquals(List.of(1), List.copyOf(books.get(0).enchantments().values()));
    }
}
