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
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

class AstralShotTest {
    static final Path SETTINGS = Path.of("target/client/astral-shot-common.toml");
    static final LivingEntity ZOMBIE = new LivingEntity(EntityType.ZOMBIE, LEVEL);

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("fml.configDir", "target/client");
        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, "enchantingTableEnabled = true\ndungeonChestChance = 5.0\nstrongholdChestChance = \"high\"");
        ModLoader.start(Dist.CLIENT);
        ZOMBIE.pos[2] = 1;
        LEVEL.addFreshEntity(ZOMBIE);
    }

    @Test
    void settingsAreReadBackCorrectedAndCommented() throws Exception {
        String settings = Files.readString(SETTINGS);
        assertTrue(settings.contains("dungeonChestChance = 0.1") && settings.contains("strongholdChestChance = 0.15"));
        assertTrue(settings.contains("tags.\nenchantingTableEnabled = true"));
    }

    @Test
    void arrowsFromAnAstralShotBowOrCrossbowBecomeAstralArrows() {
        assertTrue(((AstralArrow) shoot(EntityType.SPECTRAL_ARROW, astral(Items.BOW, 1), true)).isSpectral());
        assertFalse(((AstralArrow) shoot(EntityType.ARROW, astral(new CrossbowItem(), 1), false)).isSpectral());
        assertFalse(shoot(EntityType.ARROW, astral(new Item(), 1), false) instanceof AstralArrow);
        assertFalse(shoot(EntityType.ARROW, astral(Items.BOW, 0), true) instanceof AstralArrow);
        Entity bolt = shoot(EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("a:bolt"), astral(Items.BOW, 1), false);
        assertTrue(AstralShot.isAstralArrow(bolt) && !(bolt instanceof AstralArrow) && !AstralShot.isAstralArrow(ZOMBIE));
    }

    @Test
    void spectralAstralArrowKeepsItsFlagWhenSavedAndMakesItsTargetGlow() {
        AstralArrow arrow = (AstralArrow) shoot(EntityType.SPECTRAL_ARROW, astral(Items.BOW, 1), true);
        AstralArrow loaded = new AstralArrow(AstralShot.ARROW.get(), LEVEL);
        loaded.load(arrow.saveWithoutId(new CompoundTag()));
        ZOMBIE.invulnerableTime = 0;
        arrow.tick();
        arrow.tick();
        assertTrue(loaded.isSpectral() && arrow.isRemoved());
        assertEquals(200, ZOMBIE.effects.get("glowing").duration());
    }

    @Test
    void sparksTrailEveryFourthTickFromTheEighthOnlyBeyondThreeBlocks() {
        Level client = new Level(true);
        String sparks = "";
        for (int z = 4; z < 6; z++) {
            AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), client);
            arrow.setOwner(ZOMBIE);
            arrow.pos[2] = z;
            for (int tick = 1; tick <= 16; tick++) {
                arrow.tick();
                sparks += client.particles.size();
            }
        }
        assertEquals("00000000000000000000000111122223", sparks);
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
        List<String> logged = new ArrayList<>();
        Logger.getLogger("astral_shot").addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
        });
        ZOMBIE.invulnerableTime = 0;
        for (int shot = 0; shot < 4; shot++) {
            shoot(EntityType.ARROW, astral(Items.BOW, 1), true).tick();
        }
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).contains("incomingEvent=true, canceled=false, incomingAmount=2.0, health=" + ZOMBIE.health));
    }

    @Test
    void serverDataDiscoveryWritesTheTagsAndAddsTheRequiredPackAtTheTop() throws Exception {
        assertEquals("[Pack[location=PackLocationInfo[id=astral_shot/config, title=Component[text=Astral Shot Availability], "
                + "source=BUILT_IN, knownPackInfo=Optional.empty], selection=PackSelectionConfig[required=true, defaultPosition=TOP, "
                + "fixedPosition=false]]]", discover(PackType.SERVER_DATA).toString());
        Path tags = SETTINGS.resolveSibling("astral_shot/generated_availability/data/minecraft/tags/enchantment");
        assertTrue(Files.readString(tags.resolve("non_treasure.json")).contains("astral_shot"));
        assertFalse(Files.readString(tags.resolve("tradeable.json")).contains("astral_shot"));
        assertEquals(List.of(), discover(PackType.CLIENT_RESOURCES));
        System.setProperty("fml.configDir", "pom.xml");
        assertThrows(IllegalStateException.class, () -> discover(PackType.SERVER_DATA));
        System.setProperty("fml.configDir", "target/client");
    }

    @Test
    void listedChestsGetALevelOneAstralShotBookAtTheirChance() {
        assertEquals(List.of(), chest("chests/igloo_chest").pools);
        assertEquals(0.1F, chest("chests/simple_dungeon").pools.get(0).chance().probability());
        assertEquals(0.15F, chest("chests/stronghold_crossing").pools.get(0).chance().probability());
        var library = chest("chests/stronghold_library");
        Random random = new Random(0);
        List<ItemStack> books;
        do {
            books = library.getRandomItems(random);
        } while (books.isEmpty());
        ItemStack book = books.get(0);
        assertEquals(List.of(0.25F, Items.ENCHANTED_BOOK, 1), List.of(library.pools.get(0).chance().probability(), book.getItem(),
                book.enchantments().get(astral(Items.BOW, 1).enchantments().keySet().iterator().next())));
    }
}
