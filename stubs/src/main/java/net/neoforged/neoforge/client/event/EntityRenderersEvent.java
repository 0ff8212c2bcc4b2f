// Stand-in.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
        /**
         * T is bounded by AbstractArrow here, where NeoForge accepts any Entity.
         */
        public <T extends net.minecraft.world.entity.projectile.AbstractArrow> void registerEntityRenderer(EntityType<? extends T> type,
                EntityRendererProvider<T> provider) {
            PROVIDERS.put(type, provider);
        }
    }
}
