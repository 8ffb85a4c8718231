package com.eltemex.ringo_terraria_core.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Runs with the other mods counted as loaded (see the pom's with-other-mods execution). */
class CompatLoadingTest {

    @Test
    void compatContentIsRegisteredWhenItsModsAreLoaded() {
        TestHost.start();
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(RingoTerrariaCore.id("ammo_reservation")));
    }
}
