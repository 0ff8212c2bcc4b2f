/*
 * Starts the loader as a dedicated server and checks that the arrow type is bound while no
 * renderer provider gets registered.
 */
package dev.sytetix.astralshot;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.*;

class DedicatedServerTest {
    @Test
    void aDedicatedServerBindsTheArrowButRegistersNoRenderer() throws Exception {
        ModLoader.start(Dist.DEDICATED_SERVER);
        Assertions.assertTrue(AstralShot.ARROW.get() != null && EntityRenderersEvent.RegisterRenderers.PROVIDERS.isEmpty());
    }
}
