/*
 * Checks SpelunkerRegistry and DangersenseRegistry: registering a Block or a namespace and path,
 * lookups by block and by block state, refusal of unknown names, and ifModLoaded running a
 * callback only for a loaded mod id. The registries are static and shared, so tests compare
 * registered counts before and after instead of expecting fixed totals, and they register freshly
 * made blocks.
 */
package com.eltemex.ringo_terraria_core.api.util;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.api.util.dangersense.DangersenseRegistry;
import com.eltemex.ringo_terraria_core.api.util.spelunker.SpelunkerCategory;
import com.eltemex.ringo_terraria_core.api.util.spelunker.SpelunkerRegistry;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import com.eltemex.ringo_terraria_core.TestHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockRegistriesTest {

    @BeforeAll
    static void start() {
        TestHost.start();
    }

    private static Block newBlock() {
        // Each call makes a new Block instance copying the properties of Blocks.f_50069_, so the
        // tests start with a block that has no registration of its own.
        return new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_));
    }

    @Test
    void spelunkerKeepsTheLastCategoryAndColourOfABlock() {
        Block block = newBlock();
        // Registering the same block again as a container must replace its ore category and colour
        // 0x123456 with the container category and default colour, without raising the count.
        SpelunkerRegistry.registerOre(block, 0x123456);
        int count = SpelunkerRegistry.getRegisteredCount();
        SpelunkerRegistry.registerContainer(block);
        assertEquals(new SpelunkerRegistry.BlockEntry(SpelunkerCategory.CONTAINER, SpelunkerRegistry.DEFAULT_CONTAINER_COLOR),
                SpelunkerRegistry.getEntry(block.m_49966_()));
        assertEquals(count, SpelunkerRegistry.getRegisteredCount());
        // A block that was never registered must give null.
        assertNull(SpelunkerRegistry.getEntry(newBlock()));
    }

    @Test
    void spelunkerRegistersKnownNamesAndRefusesUnknownOnes() {
        assertTrue(SpelunkerRegistry.registerPlant("minecraft", "sunflower"));
        assertEquals(SpelunkerCategory.PLANT, SpelunkerRegistry.getEntry(Blocks.f_50355_).category());
        int count = SpelunkerRegistry.getRegisteredCount();
        // An unknown name and minecraft:air must both be refused with false and leave the count
        // unchanged.
        assertFalse(SpelunkerRegistry.registerOre("minecraft", "no_such_ore", 1));
        assertFalse(SpelunkerRegistry.registerOre("minecraft", "air", 1));
        assertEquals(count, SpelunkerRegistry.getRegisteredCount());
    }

    @Test
    void dangersenseRegistersBlocksAndKnownNamesOnly() {
        Block block = newBlock();
        assertFalse(DangersenseRegistry.isDangerous(block));
        DangersenseRegistry.register(block);
        assertTrue(DangersenseRegistry.isDangerous(block.m_49966_()));
        // The name form returns true once the name is accepted, after which lookup by the Block
        // works too.
        assertTrue(DangersenseRegistry.register("minecraft", "sunflower"));
        assertTrue(DangersenseRegistry.isDangerous(Blocks.f_50355_));
        int count = DangersenseRegistry.getRegisteredCount();
        assertFalse(DangersenseRegistry.register("minecraft", "no_such_block"));
        assertEquals(count, DangersenseRegistry.getRegisteredCount());
    }

    @Test
    void integrationsRunOnlyForLoadedMods() {
        // The flags sit in an array so the lambdas can set them; the callback for an unknown mod
        // id must not run, and the one for ringo_terraria_core must run.
        boolean[] ran = new boolean[2];
        SpelunkerRegistry.ifModLoaded("no_such_mod", () -> ran[0] = true);
        DangersenseRegistry.ifModLoaded("ringo_terraria_core", () -> ran[1] = true);
        assertFalse(ran[0]);
        assertTrue(ran[1]);
    }
}
