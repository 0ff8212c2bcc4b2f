/*
 * On the client, registers a renderer for the mod's arrow entity through the mod event bus,
 * reusing the game's three vanilla arrow textures. The renderer picks a texture for each arrow
 * every time it is drawn: spectral first, then tipped when a positive colour is set, otherwise the
 * plain arrow.
 */
package dev.sytetix.astralshot.client;

import dev.sytetix.astralshot.AstralArrow;
import dev.sytetix.astralshot.AstralShot;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "astral_shot", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers renderers) {
        renderers.registerEntityRenderer(AstralShot.ARROW.get(), Renderer::new);
    }

    private static final class Renderer extends ArrowRenderer<AstralArrow> {
        private static final ResourceLocation NORMAL = ResourceLocation.withDefaultNamespace(
            "textures/entity/projectiles/arrow.png"
        );
        private static final ResourceLocation TIPPED = ResourceLocation.withDefaultNamespace(
            "textures/entity/projectiles/tipped_arrow.png"
        );
        private static final ResourceLocation SPECTRAL = ResourceLocation.withDefaultNamespace(
            "textures/entity/projectiles/spectral_arrow.png"
        );

        private Renderer(final EntityRendererProvider.Context context) {
            super(context);
        }

        @Override
        public ResourceLocation getTextureLocation(final AstralArrow arrow) {
            // Spectral is checked before colour, so a spectral arrow that also carries a colour
            // still gets the spectral texture.
            if (arrow.isSpectral()) {
                return SPECTRAL;
            }

            // Only values above zero select the tipped texture; a colour of zero or a negative
            // value such as -1 falls back to the plain one.
            return arrow.getColor() > 0 ? TIPPED : NORMAL;
        }
    }
}
