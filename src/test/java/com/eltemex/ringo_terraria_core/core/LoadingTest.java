/*
 * Checks what a started host holds after loading: registry entries for effects, items, entities,
 * wood blocks and the loot modifier serializer, the results of common setup, the client renderers
 * and the creative tab. The host is started once for the class, and each test reads the shared
 * global state it left behind.
 */
package com.eltemex.ringo_terraria_core.core;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.util.dangersense.DangersenseRegistry;
import com.eltemex.ringo_terraria_core.api.util.spelunker.SpelunkerRegistry;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCOverworldRegion;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCCreativeTabs;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import terrablender.api.Regions;

class LoadingTest {

    @BeforeAll
    static void start() {
        TestHost.start();
    }

    @Test
    void registriesHoldTheModsContent() {
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(RingoTerrariaCore.id("regeneration")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(RingoTerrariaCore.id("herb_bag")));
        assertSame(RCEntityTypes.HEART.get(), ForgeRegistries.ENTITY_TYPES.getValue(RingoTerrariaCore.id("heart")));
        for (String wood : new String[] {"ebonwood", "shadewood"}) {
            for (String part : new String[] {"_log", "_wood", "_planks", "_leaves", "_sapling"}) {
                // Five parts for each of the two woods, plus each stripped log below, make 12
                // blocks in all.
                assertTrue(ForgeRegistries.BLOCKS.containsKey(RingoTerrariaCore.id(wood + part)), wood + part);
            }
            assertTrue(ForgeRegistries.BLOCKS.containsKey(RingoTerrariaCore.id("stripped_" + wood + "_log")));
        }
        assertTrue(ForgeRegistries.registry(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).containsKey(RingoTerrariaCore.id("add_item")));
        // Restoring mana stays unregistered here, its field null, unlike the runs where the other
        // mods count as loaded.
        assertNull(RCEffects.RESTORING_MANA);
    }

    @Test
    void commonSetupRan() {
        FlowerPotBlock pot = (FlowerPotBlock) Blocks.f_50276_;
        // Flower pot registrations are read from the full pots view, keyed by the plant's id.
        assertSame(RCBlocks.POTTED_DAYBLOOM.get(), pot.getFullPotsView().get(RingoTerrariaCore.id("daybloom")).get());
        assertSame(RCBlocks.EBONWOOD.leavesBlocks().pottedSapling().get(), pot.getFullPotsView().get(RingoTerrariaCore.id("ebonwood_sapling")).get());
        assertTrue(Regions.get().stream().anyMatch(region -> region instanceof RCOverworldRegion));
        assertTrue(SpelunkerRegistry.isRegistered(Blocks.f_50087_));
        assertTrue(DangersenseRegistry.getRegisteredCount() > 0);

        ServerLevel level = TestHost.overworld();
        Entity owner = RCEntityTypes.HEART.get().m_20615_(level);
        // Forces a chunk for a fresh, unspawned heart entity under the mod id, reloads, and
        // expects no entity ticket of the mod to remain.
        ForgeChunkManager.forceChunk(level, RingoTerrariaCore.MOD_ID, owner, 0, 0, true, true);
        ForgeChunkManager.reload(level);
        assertTrue(ForgeChunkManager.getEntityTickets(level, RingoTerrariaCore.MOD_ID).isEmpty());
    }

    @Test
    void renderersAreRegisteredOnTheClient() {
        // The launcher records in this map the renderers registered during client setup.
        assertTrue(StandInLauncher.RENDERERS.containsKey(RCEntityTypes.HEART.get()));
        assertTrue(StandInLauncher.RENDERERS.containsKey(RCEntityTypes.RETURN_PORTAL.get()));
    }

    @Test
    void creativeTabShowsEveryItemInOrderUnderTheEbonwoodLog() {
        var tab = RCCreativeTabs.ALL.get();
        // The display list must match the item register's entries in order, so each registered
        // item appears once, in registration order.
        assertEquals(RCItems.ITEMS.getEntries().stream().map(item -> item.get()).toList(),
                tab.displayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(RCBlocks.EBONWOOD.woodBlocks().log().get().m_5456_(), tab.m_40787_().m_41720_());
    }
}
