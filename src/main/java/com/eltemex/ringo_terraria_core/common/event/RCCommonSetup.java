/*
 * Runs the mod's common setup: packet registration happens at once, and the other steps are queued
 * with enqueueWork so they run later on the main thread rather than in the parallel setup phase.
 * The queued work resolves stripping pairs, registers biomes, adds potted-plant mappings to a
 * vanilla flower pot, starts two integrations and installs a forced-chunk callback.
 */
package com.eltemex.ringo_terraria_core.common.event;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.block.wood.FlammableLogBlock;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCTerraBlender;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.integration.dangersense.DangersenseIntegrations;
import com.eltemex.ringo_terraria_core.integration.spelunker.SpelunkerIntegrations;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class RCCommonSetup {

    public static void init(final FMLCommonSetupEvent event) {
        RingoTerrariaCore.packetHandler().registerPackets();

        // Steps in this lambda run later on the main thread, one after another in the written
        // order.
        event.enqueueWork(() -> {
            FlammableLogBlock.resolveStrippingPairs();
            RCTerraBlender.registerBiomes();
            registerPottedPlants();
            SpelunkerIntegrations.init();
            DangersenseIntegrations.init();
            // When a level loads, every ticket owned by an entity UUID is dropped, so entity-held
            // forced chunks do not survive a reload; block-owned tickets are not touched.
            ForgeChunkManager.setForcedChunkLoadingCallback("ringo_terraria_core", (level, ticketHelper) -> ticketHelper.getEntityTickets().keySet().forEach(uuid -> ticketHelper.removeAllTickets(uuid)));
        });
    }

    private static void registerPottedPlants() {
        // The cast throws ClassCastException if this block is not a FlowerPotBlock; addPlant maps
        // each plant id to the potted block to show.
        FlowerPotBlock pot = (FlowerPotBlock) Blocks.f_50276_;
        // Suppliers delay get() until the pot looks the block up, after registration has finished.
        pot.addPlant(RingoTerrariaCore.id("daybloom"), () -> RCBlocks.POTTED_DAYBLOOM.get());
        pot.addPlant(RingoTerrariaCore.id("deathweed"), () -> RCBlocks.POTTED_DEATHWEED.get());
        pot.addPlant(RingoTerrariaCore.id("blinkroot"), () -> RCBlocks.POTTED_BLINKROOT.get());
        pot.addPlant(RingoTerrariaCore.id("moonglow"), () -> RCBlocks.POTTED_MOONGLOW.get());
        pot.addPlant(RingoTerrariaCore.id("fireblossom"), () -> RCBlocks.POTTED_FIREBLOSSOM.get());
        pot.addPlant(RingoTerrariaCore.id("waterleaf"), () -> RCBlocks.POTTED_WATERLEAF.get());
        pot.addPlant(RingoTerrariaCore.id("shiverthorn"), () -> RCBlocks.POTTED_SHIVERTHORN.get());
        pot.addPlant(RingoTerrariaCore.id("mushroom"), () -> RCBlocks.POTTED_MUSHROOM.get());
        pot.addPlant(RingoTerrariaCore.id("vile_mushroom"), () -> RCBlocks.POTTED_VILE_MUSHROOM.get());
        pot.addPlant(RingoTerrariaCore.id("vicious_mushroom"), () -> RCBlocks.POTTED_VICIOUS_MUSHROOM.get());
        pot.addPlant(RingoTerrariaCore.id("glowing_mushroom"), () -> RCBlocks.POTTED_GLOWING_MUSHROOM.get());
        pot.addPlant(RingoTerrariaCore.id("ebonwood_sapling"), () -> RCBlocks.EBONWOOD.leavesBlocks().pottedSapling().get());
        pot.addPlant(RingoTerrariaCore.id("shadewood_sapling"), () -> RCBlocks.SHADEWOOD.leavesBlocks().pottedSapling().get());
    }
}
