package dev.sytetix.astralshot;

import static org.junit.jupiter.api.Assertions.*;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;

class DedicatedServerTest {
    @Test
    void theArrowTypeIsBoundOnlyOnceLoadedAndNoRendererIsRegistered() throws Exception {
        System.setProperty("fml.configDir", "target/server-config");
        assertThrows(NullPointerException.class, AstralShot.ARROW::get);
        ModLoader.start(Dist.DEDICATED_SERVER);
        assertNotNull(AstralShot.ARROW.get());
        assertTrue(EntityRenderersEvent.RegisterRenderers.PROVIDERS.isEmpty());
    }
}
