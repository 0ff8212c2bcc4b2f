package dev.sytetix.astralshot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.PackType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @TempDir
    static Path config;

    @Test
    void loaderStartsTheModOnTheClient() throws Exception {
        System.setProperty("fml.configDir", config.toString());
        assertThrows(NullPointerException.class, AstralShot.ARROW::get);
        ModLoader.start(Dist.CLIENT);
        assertTrue(Files.readString(config.resolve("astral-shot-common.toml")).contains("chestLootEnabled = true"));
        assertEquals(1, ModLoader.postEvent(new AddPackFindersEvent(PackType.SERVER_DATA)).loadPacks().size());
        assertNotNull(EntityRenderersEvent.RegisterRenderers.getProvider(AstralShot.ARROW.get()));
    }
}
