/*
 * The @BeforeAll method writes a config file, captures the astral_shot logger's messages in LOGGED
 * and runs main once. Every test then continues from the state main left in the shared LEVEL and
 * ZOMBIE. main starts the loader as a client, fires an enchanted spectral arrow from a bow at
 * ZOMBIE and ticks it once. The helpers shoot, texture and chest are how each test reaches the
 * mod.
 */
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

// main is the example, which does the game's part and prints what the mod gives back.
public class AstralShotExampleTest {
    static final Level LEVEL = new Level(false);
    /**
     * Its health, effects and invulnerableTime carry over from main's hit into every test.
     */
    static final LivingEntity ZOMBIE = new LivingEntity(EntityType.ZOMBIE, LEVEL);
    static final Logger LOG = Logger.getLogger("astral_shot");
    static final List<String> LOGGED = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        ModLoader.start(Dist.CLIENT);
        // The arrow starts at the origin and moves one block a tick along z, so its first tick
        // ends at distance 0 from ZOMBIE and hits it.
        ZOMBIE.pos[2] = 1;
        LEVEL.addFreshEntity(ZOMBIE);
        // shoot returns the level's newest entity, which is the built Arrow only if no join-event
        // handler cancels it or adds another.
        AbstractArrow arrow = (AbstractArrow) shoot(EntityType.SPECTRAL_ARROW, Items.BOW, true);
        System.out.println("Level: " + LEVEL.entities.stream().map(e -> e.getClass().getSimpleName()).toList());
        System.out.println("Texture: " + texture(arrow));
        arrow.tick();
        System.out.println("Mob: health " + ZOMBIE.health + ", effects " + ZOMBIE.effects.values());
        System.out.println("Packs: " + ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)).packs);
        System.out.println("Dungeon chest: " + chest("chests/simple_dungeon").pools);
    }

    // A zombie holds the item with Astral Shot and shoots at ZOMBIE, from that item or from none.
    static Entity shoot(EntityType<Arrow> type, Item item, boolean fromItem) {
        ItemStack stack = new ItemStack(item);
        stack.enchantments().put(LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getOrThrow(AstralShot.ENCHANTMENT), 1);
        LivingEntity shooter = new LivingEntity(EntityType.ZOMBIE, LEVEL);
        shooter.items = new ItemStack[] {stack, stack, stack};
        Arrow arrow = new Arrow(type, LEVEL);
        arrow.setOwner(shooter);
        // With fromItem false the arrow has no weapon, so the shooter's held stacks are the only
        // place the enchantment appears.
        arrow.weapon = fromItem ? stack : null;
        arrow.motion[2] = 1;
        LEVEL.addFreshEntity(arrow);
        return LEVEL.entities.get(LEVEL.entities.size() - 1);
    }

    static String texture(AbstractArrow arrow) {
        var provider = (EntityRendererProvider<AbstractArrow>) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(arrow.getType());
        // Builds the renderer registered for the arrow's type, with a null context, and keeps the
        // path after its first 28 characters: the file name, such as arrow.png, that the tests
        // compare.
        return provider.create(null).getTextureLocation(arrow).getPath().substring(28);
    }

    /**
     * The table starts empty, so any pools in the returned table were added by handlers of
     * LootTableLoadEvent.
     */
    static LootTable chest(String name) {
        LootTable table = new LootTable();
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.parse(name), table, LEVEL.registryAccess()));
        return table;
    }

    @BeforeAll
    static void runTheExampleWithEditedSettings() throws Exception {
        Files.writeString(Files.createDirectories(Path.of("target/config")).resolve("astral-shot-common.toml"),
                "enchantingTableEnabled = true\ndungeonChestChance = 5.0");
        // ArrayList.add always returns true, so the filter records every message and still lets
        // each record through.
        LOG.setFilter(record -> LOGGED.add(record.getMessage()));
        main(null);
    }

    @Test
    void arrowsFromAnAstralShotWeaponBecomeAstralArrowsAndOtherTypesAreMarked() {
        assertEquals(200, ZOMBIE.effects.get("glowing").duration());
        assertFalse(shoot(EntityType.ARROW, new Item(), false) instanceof AstralArrow);
        Entity bolt = shoot(EntityType.Builder.<Arrow>of(Arrow::new, MobCategory.MISC).build("bolt"), new CrossbowItem(), false);
        assertTrue(AstralShot.isAstralArrow(bolt) && !(bolt instanceof AstralArrow) && !AstralShot.isAstralArrow(ZOMBIE));
    }

    @Test
    void savedAstralArrowStaysSpectralAndSparksEveryFourthTickFromTheEighthBeyondThreeBlocks() {
        Level client = new Level(true);
        AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), client);
        arrow.load(shoot(EntityType.SPECTRAL_ARROW, Items.BOW, true).saveWithoutId(new CompoundTag()));
        arrow.setOwner(ZOMBIE);
        arrow.motion[2] = 0;
        // ZOMBIE, the owner, sits at z = 1, so ticks 1 to 12 run at distance 4 and ticks 13 to 16
        // at distance 3. Of ticks 8, 12 and 16, only 8 and 12 are beyond three blocks, which gives
        // two particles.
        for (int tick = 1; tick <= 16; tick++) {
            arrow.pos[2] = tick < 13 ? 5 : 4;
            arrow.tick();
        }
        assertTrue(arrow.isSpectral());
        assertEquals(2, client.particles.size());
    }

    @Test
    void rendererPicksTheSpectralThenTheTippedThenThePlainTexture() {
        AstralArrow arrow = new AstralArrow(AstralShot.ARROW.get(), LEVEL);
        String textures = texture(arrow);
        arrow.color = 1;
        textures += texture(arrow);
        arrow.setSpectralDuration(1);
        // Color 1 alone gives the tipped texture, and a spectral duration then wins even with the
        // color still set.
        assertEquals("arrow.pngtipped_arrow.pngspectral_arrow.png", textures + texture(arrow));
    }

    @Test
    void aRejectedAstralHitIsLoggedOnceInTenSecondsWithWhatTheIncomingEventSaw() {
        // Both arrows hit ZOMBIE on their first tick, but its invulnerableTime is still positive
        // from main's hit. Each hurt is therefore refused after the event sees 2.0 uncanceled.
        // Health 18.0 is 20 minus main's 2, and the two refusals are expected to give one log
        // line.
        shoot(EntityType.ARROW, Items.BOW, true).tick();
        shoot(EntityType.ARROW, Items.BOW, true).tick();
        assertEquals(1, LOGGED.size());
        assertTrue(LOGGED.get(0).contains("incomingEvent=true, canceled=false, incomingAmount=2.0, health=18.0"));
    }

    @Test
    void settingsDriveTheTagsAndChestsWhileBadValuesAreCorrected() throws Exception {
        String tags = "target/config/astral_shot/generated_availability/data/minecraft/tags/enchantment/";
        assertTrue(Files.readString(Path.of(tags + "non_treasure.json")).contains("astral_shot:astral_shot"));
        assertFalse(Files.readString(Path.of(tags + "tradeable.json")).contains("astral_shot:astral_shot"));
        assertEquals(0.1F, chest("chests/simple_dungeon").pools.get(0).chance().probability());
        assertEquals(List.of(), chest("chests/igloo_chest").pools);
        assertEquals(List.of(), ModLoader.postEvent(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)).packs);
        // The config directory property now names a file, so the server-data pack event is
        // expected to throw. The property stays set for the rest of this JVM.
        System.setProperty("fml.configDir", "pom.xml");
        assertThrows(IllegalStateException.class, () -> ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)));
    }

    @Test
    void aLibraryChestRollsALevelOneAstralShotBookAtAQuarterChance() {
        LootTable library = chest("chests/stronghold_library");
        List<ItemStack> books = List.of();
        // Each draw uses a fresh Random and the pool passes only a quarter of the time, so the
        // loop draws again until a book comes out.
        while (books.isEmpty()) {
            books = library.getRandomItems(new Random());
        }
        assertEquals(0.25F, library.pools.get(0).chance().probability());
        assertEquals(List.of(1), List.copyOf(books.get(0).enchantments().values()));
    }
}
