// NeoForge stand-in.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(IEventBus eventBus) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) { spec.load(FMLPaths.CONFIGDIR.get().resolve(fileName)); }
}
