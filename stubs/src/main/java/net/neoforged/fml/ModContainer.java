// Stand-in.
package net.neoforged.fml;

public record ModContainer(net.neoforged.bus.api.IEventBus eventBus) {
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec, String fileName) {
        // Loads at once here; NeoForge loads configs later.
        spec.load(net.neoforged.fml.loading.FMLPaths.CONFIGDIR.get().resolve(fileName));
    }
}
