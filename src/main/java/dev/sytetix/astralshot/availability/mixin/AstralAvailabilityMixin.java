/*
 * Hooks into the end of the AstralShot constructor to register the mod's common config spec and to
 * attach the AstralAvailability pack listener to the mod event bus passed to that constructor.
 */
package dev.sytetix.astralshot.availability.mixin;

import dev.sytetix.astralshot.AstralShot;
import dev.sytetix.astralshot.availability.AstralAvailability;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AstralShot.class, remap = false)
public abstract class AstralAvailabilityMixin {
    /**
     * RETURN runs this after the constructor body has finished.
     */
    @Inject(method = "<init>", at = @At("RETURN"), remap = false)
    private void sytetix$availability(final IEventBus bus, final CallbackInfo callback) {
        // If no container is loaded under astral_shot, orElseThrow throws and construction fails.
        ModList
            .get()
            .getModContainerById("astral_shot")
            .orElseThrow()
            .registerConfig(ModConfig.Type.COMMON, AstralAvailability.SPEC, "astral-shot-common.toml");
        bus.addListener(AstralAvailability::packs);
    }
}
