/*
 * Runs only in the server-tagged JVM. Checks that constructing Lucky Block's NeoForge entry point
 * loads none of its client classes and that ScreenStyle gains no interface there.
 */
package org.welvilin.antarchyascension;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import appeng.client.gui.style.ScreenStyle;
import dev.creoii.luckyblock.neoforge.LuckyBlockNeoForge;
import host.MixinAgent;
import net.neoforged.bus.api.BusBuilder;
import org.junit.jupiter.api.*;

/** Run by the build in a JVM whose host is a dedicated server. */
@Tag("server")
class DedicatedServerTest {
    @Test
    void luckyBlockClientIsNeverLoadedAndClientMixinsAreNotApplied() {
        new LuckyBlockNeoForge(BusBuilder.builder().build());
        // Scans every class that the instrumentation agent has seen loaded in this JVM.
        assertTrue(Arrays.stream(MixinAgent.instrumentation.getAllLoadedClasses())
                .noneMatch(loaded -> loaded.getName().equals("dev.creoii.luckyblock.client.LuckyBlockClient")));
        assertEquals(0, ScreenStyle.class.getInterfaces().length);
    }
}
