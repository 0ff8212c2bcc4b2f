// Stand-in for NeoForge's class, not the real one.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type,
                EntityRendererProvider<T> provider) {
            PROVIDERS.put(type, provider);
        }

        /**
         * The game's side: the provider registered for the type, or null.
         */
        @SuppressWarnings("unchecked")
        public static <T extends Entity> EntityRendererProvider<T> getProvider(EntityType<T> type) {
            return (EntityRendererProvider<T>) PROVIDERS.get(type);
        }
    }
}
