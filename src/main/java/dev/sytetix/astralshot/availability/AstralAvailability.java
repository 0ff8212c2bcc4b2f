/*
 * Controls where the enchantment can be obtained, using values from a config spec. For the
 * server-data pack search, packs writes a small data pack under the config folder and offers it as
 * a required pack at the top of the order. Its enchantment tags list the enchantment only when the
 * matching option is on. When a loot table loads, loot asks chance for that table. If the chance
 * is above zero, loot appends a one-roll pool that yields a level 1 enchanted book at that
 * probability. Before the config loads, the lookups fall back to the spec's own defaults.
 */
package dev.sytetix.astralshot.availability;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.BuiltInPackSource;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetEnchantmentsFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;

@EventBusSubscriber(modid = "astral_shot")
public final class AstralAvailability {
    /**
     * Same enchantment key as AstralShot.ENCHANTMENT, parsed from text here.
     */
    public static final ResourceKey<Enchantment> ENCHANTMENT =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("astral_shot:astral_shot"));
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue TABLE;
    public static final ModConfigSpec.BooleanValue TRADES;
    public static final ModConfigSpec.BooleanValue RANDOM;
    public static final ModConfigSpec.BooleanValue CHESTS;
    public static final ModConfigSpec.DoubleValue DUNGEON;
    public static final ModConfigSpec.DoubleValue STRONGHOLD;
    public static final ModConfigSpec.DoubleValue LIBRARY;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> LOOT_TABLES;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.comment("Restart the game/server after editing availability tags.");
        TABLE = b.define("enchantingTableEnabled", false);
        TRADES = b.define("villagerTradesEnabled", false);
        RANDOM = b.comment("Allow the vanilla random-loot enchantment pool everywhere. False keeps Astral Shot restricted to the listed chests.")
                .define("randomLootEnabled", false);
        CHESTS = b.define("chestLootEnabled", true);
        // Each chance is the probability of one roll, e.g. 0.10 gives a book in about one dungeon
        // chest out of ten.
        DUNGEON = b.defineInRange("dungeonChestChance", 0.10D, 0.0D, 1.0D);
        STRONGHOLD = b.defineInRange("strongholdChestChance", 0.15D, 0.0D, 1.0D);
        LIBRARY = b.defineInRange("strongholdLibraryChance", 0.25D, 0.0D, 1.0D);
        // Every entry must parse as a resource location; the supplier gives the value for newly
        // added list elements.
        LOOT_TABLES = b.defineListAllowEmpty("chestLootTables", List.of(
                "minecraft:chests/simple_dungeon",
                "minecraft:chests/stronghold_library",
                "minecraft:chests/stronghold_corridor",
                "minecraft:chests/stronghold_crossing"),
                () -> "minecraft:chests/simple_dungeon",
                v -> v instanceof String s && ResourceLocation.tryParse(s) != null);
        SPEC = b.build();
    }

    private static boolean enabled(ModConfigSpec.BooleanValue value, boolean fallback) {
        // Until the config file is loaded the value is not read, and the given fallback is used;
        // callers pass the matching define default.
        return SPEC.isLoaded() ? value.get() : fallback;
    }

    public static double chance(ResourceLocation table) {
        if (!enabled(CHESTS, true)) {
            return 0.0D;
        }
        // The fallback list repeats the spec's default list.
        List<? extends String> tables = SPEC.isLoaded()
                ? LOOT_TABLES.get() : List.of("minecraft:chests/simple_dungeon",
                "minecraft:chests/stronghold_library",
                "minecraft:chests/stronghold_corridor",
                "minecraft:chests/stronghold_crossing");
        // The match uses the full namespaced string, e.g. "minecraft:chests/simple_dungeon".
        if (!tables.contains(table.toString())) {
            return 0.0D;
        }
        // Only the path is compared from here on. Any listed table with path chests/simple_dungeon
        // takes the dungeon chance. Every other listed table, including custom ones, falls through
        // to the stronghold chance, e.g. minecraft:chests/stronghold_corridor gets 0.15 by
        // default.
        if (table.getPath().equals("chests/simple_dungeon")) {
            return SPEC.isLoaded() ? DUNGEON.get() : 0.10D;
        }
        if (table.getPath().equals("chests/stronghold_library")) {
            return SPEC.isLoaded() ? LIBRARY.get() : 0.25D;
        }
        return SPEC.isLoaded() ? STRONGHOLD.get() : 0.15D;
    }

    private AstralAvailability() {}

    public static void packs(AddPackFindersEvent event) {
        if (event.getPackType() != PackType.SERVER_DATA) {
            return;
        }
        try {
            Path root = FMLPaths.CONFIGDIR.get().resolve("astral_shot/generated_availability");
            // The pack files are rewritten on every call, so option values are picked up the next
            // time packs are searched.
            Files.createDirectories(root.resolve("data/minecraft/tags/enchantment"));
            Files.writeString(root.resolve("pack.mcmeta"),
                    "{\"pack\":{\"pack_format\":48,\"description\":\"Astral Shot availability settings\"}}");
            String[] names = {"in_enchanting_table", "non_treasure", "tradeable", "on_random_loot"};
            boolean[] values = {
                enabled(TABLE, false), enabled(TABLE, false), enabled(TRADES, false), enabled(RANDOM, false)
            };
            for (int i = 0; i < names.length; i++) {
                // replace false only adds to the vanilla tag; a disabled option writes an empty
                // list, giving {"replace":false,"values":[]}.
                String content = "{\"replace\":false,\"values\":[" + (values[i] ? "\"astral_shot:astral_shot\"" : "") + "]}";
                Files.writeString(root.resolve("data/minecraft/tags/enchantment/" + names[i] + ".json"), content);
            }
            // The selection config marks the pack as required, places it at the top of the order
            // and leaves it movable.
            Pack pack = Pack.readMetaAndCreate(new PackLocationInfo("astral_shot/config", Component.literal("Astral Shot Availability"),
                    PackSource.BUILT_IN, Optional.empty()), BuiltInPackSource.fromName(info -> new PathPackResources(info, root)),
                    PackType.SERVER_DATA, new PackSelectionConfig(true, Pack.Position.TOP, false));
            // A null result means the pack could not be created, and then nothing is offered.
            if (pack != null) {
                event.addRepositorySource(output -> output.accept(pack));
            }
        } catch (IOException e) {
            // Write failures are rethrown unchecked so they propagate out of the handler.
            throw new IllegalStateException("Cannot create Astral Shot availability settings", e);
        }
    }

    @SubscribeEvent
    public static void loot(LootTableLoadEvent event) {
        // The loot table's id decides the chance; zero covers disabled chest loot, unlisted tables
        // and a configured 0.0.
        double chance = chance(event.getName());
        if (chance <= 0.0D) {
            return;
        }
        // Resolved through the event's registries; this throws if the enchantment is not
        // registered.
        var enchant = event.getRegistries().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ENCHANTMENT);
        // The random-chance condition sits on the whole pool, so each chest gets one extra roll
        // with that probability, e.g. 0.25 for the stronghold library by default.
        LootPool.Builder pool = LootPool.lootPool()
                .name("astral_shot_book")
                .setRolls(ConstantValue.exactly(1.0F))
                .when(LootItemRandomChanceCondition.randomChance((float) chance))
                .add(LootItem.lootTableItem(Items.ENCHANTED_BOOK)
                        .apply(new SetEnchantmentsFunction.Builder()
                                .withEnchantment(enchant, ConstantValue.exactly(1.0F))));
        event.getTable().addPool(pool.build());
    }
}
