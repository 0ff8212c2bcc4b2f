// Stand-in for Minecraft's class, not the real one.
package net.minecraft.core;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * The data-driven registries: an enchantment for each data/<namespace>/enchantment/<path>.json
 * on the class path.
 */
public final class RegistryAccess implements HolderLookup.Provider {
    private static RegistryAccess instance;
    private final Registry<Enchantment> enchantments = new Registry<>();

    private RegistryAccess() throws IOException, URISyntaxException {
        for (URL url : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data)) {
                files.map(data::relativize)
                        .filter(p -> p.getNameCount() == 3 && p.getName(1).toString().equals("enchantment")
                                && p.toString().endsWith(".json"))
                        .forEach(p -> enchantments.register(ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.fromNamespaceAndPath(p.getName(0).toString(),
                                        p.getName(2).toString().replace(".json", ""))), new Enchantment()));
            }
        }
    }

    public static synchronized RegistryAccess get() {
        if (instance == null) {
            try {
                instance = new RegistryAccess();
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot read the data on the class path", e);
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        if (!key.equals(Registries.ENCHANTMENT)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (Registry<T>) enchantments;
    }

    @Override
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return registryOrThrow(key);
    }
}
