// Stand-in.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import com.electronwill.nightconfig.core.Config;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.startup.TransformingClassLoader;
import net.neoforged.neoforge.common.NeoForge;

// Starts the mods once a run as NeoForge does: constructs each, registers its subscribers, posts the registry events.
public final class ModLoader {
    public static void start(Dist dist) throws Exception {
        for (Map.Entry<Path, Config> file : TransformingClassLoader.MODS.entrySet()) {
            String modId = file.getValue().<List<Config>>get("mods").get(0).get("modId");
            IEventBus bus = BusBuilder.builder().build();
            ModList.get().containers.put(modId, new ModContainer(bus));
            for (Path path : Files.walk(file.getKey()).filter(p -> p.toString().endsWith(".class")).toList()) {
                String name = file.getKey().relativize(path).toString().replace(".class", "").replace(path.getFileSystem().getSeparator(), ".");
                if (TransformingClassLoader.MIXIN_PACKAGES.stream().noneMatch(name::startsWith)) {
                    Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(type);
                    }
                    if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                        // Only an (IEventBus) constructor is used, whereas NeoForge also accepts
                        // ModContainer and Dist parameters.
                        type.getConstructor(IEventBus.class).newInstance(bus);
                    }
                }
            }
        }
        // Posts one RegisterEvent for all registries, whereas NeoForge posts one per registry.
        postEvent(new net.neoforged.neoforge.registries.RegisterEvent());
        if (dist == Dist.CLIENT) { postEvent(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers()); }
    }
    public static <T extends Event> T postEvent(T event) {
        ModList.get().containers.values().forEach(container -> container.eventBus().post(event));
        return event;
    }
}
