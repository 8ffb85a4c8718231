/*
 * Checks that values written to the mod's TOML config files reach its config fields, for a normal
 * host start and for a dedicated server start. The first test loads a temp folder and then reloads
 * from a subfolder holding no files, restoring the defaults for later tests; the second points the
 * config folder at a temp folder by system property before the launcher's first start.
 */
package com.eltemex.ringo_terraria_core.core;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.config.RCConfig;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    @Test
    void valuesInTheConfigFilesReachTheMod(@TempDir Path dir) throws Exception {
        TestHost.start();
        Files.writeString(dir.resolve("ringo_terraria_core-effects.toml"), "[hunter]\nrange = 20\n");
        Files.writeString(dir.resolve("ringo_terraria_core-common.toml"), "[spreading]\nenabled = false\n");
        try {
            TestHost.loadConfigs(dir);
            assertEquals(20, RCEffectsConfig.hunterRange);
            // The squared range is derived on load: 20 × 20 = 400.
            assertEquals(400, RCEffectsConfig.hunterRangeSqr);
            assertFalse(RCConfig.SPREAD_ENABLED.get());
        } finally {
            // The finally block reloads even when an assert fails, so the changed values never
            // leak into other tests.
            TestHost.loadConfigs(dir.resolve("defaults"));
        }
        assertTrue(RCConfig.SPREAD_ENABLED.get());
        assertNotEquals(20, RCEffectsConfig.hunterRange);
    }

    /** Runs alone in its own JVM (the pom's dedicated-server execution), whose first start is on that dist. */
    @Test
    @Tag("dedicated-server")
    void aDedicatedServerStartReadsTheEffectsConfig(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("ringo_terraria_core-effects.toml"), "[hunter]\nrange = 20\n");
        // The property has to be set before the start, which reads it to find the config folder.
        System.setProperty("rtc.configDir", dir.toString());
        StandInLauncher.start(Dist.DEDICATED_SERVER);
        assertEquals(Dist.DEDICATED_SERVER, StandInLauncher.dist);
        assertEquals(20, RCEffectsConfig.hunterRange);
    }
}
