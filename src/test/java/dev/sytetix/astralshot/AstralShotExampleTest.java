package dev.sytetix.astralshot;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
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
import org.junit.jupiter.api.*;

// The example: main does the game's part once, on the stand-in host in stubs/, and prints what the mod gives back.
// The tests run it first, then check each job.
public class AstralShotExampleTest {
    static final Level LEVEL = new Level(false);
    static final LivingEntity ZOMBIE = new LivingEntity(EntityType.ZOMBIE, LEVEL);
    static final Logger LOG = Logger.getLogger("astral_shot");
    static final Path SETTINGS = Path.of("target/test-config/astral-shot-common.toml");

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

    @BeforeAll
    static void runTheExampleWithEditedSettings() throws Exception {
        System.setProperty("fml.configDir", SETTINGS.getParent().toString());
        Files.createDirectories(SETTINGS.getParent());
        Files.writeString(SETTINGS, "enchantingTableEnabled = true\ndungeonChestChance = 5.0\nstrongholdChestChance = \"high\"");
        main(null);
    }

    @Test
    void theShotBecameASpectralAstralArrowThatMadeTheMobGlow() {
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
        Level client = new Level(true);
        AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), client);
        arrow.load(shoot(EntityType.SPECTRAL_ARROW, Items.BOW, 1, true).saveWithoutId(new CompoundTag()));
        arrow.setOwner(new LivingEntity(EntityType.ZOMBIE, client));
        arrow.motion[2] = 0;
        String sparks = "";
        for (int tick = 1; tick <= 16; tick++) {
            arrow.pos[2] = tick < 13 ? 4 : 3;
            arrow.tick();
            sparks += client.particles.size();
        }
        assertTrue(arrow.isSpectral());
        assertEquals("0000000111122222", sparks);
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
        LOG.addHandler(new StreamHandler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
        });
        shoot(EntityType.ARROW, Items.BOW, 1, true).tick();
        shoot(EntityType.ARROW, Items.BOW, 1, true).tick();
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).contains("incomingEvent=true, canceled=false, incomingAmount=2.0, health=18.0"));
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
