// Stand-in for NeoForge's class, not the real one.
package net.neoforged.fml;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.startup.TransformingClassLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Starts the mods as NeoForge does, once a run: each gets its own bus and container, its
 * subscribers are registered, its @Mod class is constructed, then the registry events are posted.
 */
public final class ModLoader {
    private ModLoader() {
    }

    public static void start(Dist dist) throws Exception {
        for (Map.Entry<Path, Config> mod : TransformingClassLoader.MODS.entrySet()) {
            for (Config info : mod.getValue().<List<Config>>get("mods")) {
                String modId = info.get("modId");
                IEventBus bus = BusBuilder.builder().build();
                ModList.get().containers.put(modId, new ModContainer(bus));
                Class<?> main = null;
                try (Stream<Path> files = Files.walk(mod.getKey())) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = mod.getKey().relativize(file).toString().replace(File.separatorChar, '.');
                        name = name.substring(0, name.length() - ".class".length());
                        if (TransformingClassLoader.MIXIN_PACKAGES.stream().anyMatch(name::startsWith)) {
                            continue;
                        }
                        Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                        Mod annotation = type.getAnnotation(Mod.class);
                        if (annotation != null && annotation.value().equals(modId)) {
                            main = type;
                        }
                        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                        if (subscriber != null && subscriber.modid().equals(modId)
                                && Arrays.asList(subscriber.value()).contains(dist)) {
                            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(type);
                        }
                    }
                }
                main.getConstructor(IEventBus.class).newInstance(bus);
            }
        }
        postEvent(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            postEvent(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    /**
     * Posts the event on every mod's own bus.
     */
    public static <T extends Event> T postEvent(T event) {
        ModList.get().containers.values().forEach(container -> container.getEventBus().post(event));
        return event;
    }
}
