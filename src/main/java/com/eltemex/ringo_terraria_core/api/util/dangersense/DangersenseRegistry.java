package com.eltemex.ringo_terraria_core.api.util.dangersense;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registry for blocks that trigger the Dangersense effect.
 * Third-party mods can register dangerous blocks via this class.
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * event.enqueueWork(() -> {
 *     // Register by Block instance
 *     DangersenseRegistry.register(ModBlocks.DANGER_BLOCK.get());
 *
 *     // Register by registry name (works cross-mod)
 *     DangersenseRegistry.register("minecraft", "lava");
 * });
 * }</pre>
 */
public final class DangersenseRegistry {

    private static final Logger LOGGER = LoggerFactory.getLogger(DangersenseRegistry.class);

    private DangersenseRegistry() {}

    // ========================================================================
    // Data
    // ========================================================================

    private static final Set<Block> DANGEROUS_BLOCKS = new HashSet<>();

    /** Default red color for danger tint */
    public static final int DANGER_COLOR = 0xFF0000;

    // ========================================================================
    // Registration
    // ========================================================================

    /**
     * Registers a block as dangerous.
     */
    public static void register(Block block) {
        // A null block is ignored without logging or error.
        if (block != null) {
            // Adding an already registered block changes nothing. The set has no locking, so
            // registration belongs on one thread, as in the enqueueWork example.
            DANGEROUS_BLOCKS.add(block);
        }
    }

    /**
     * Registers a block by mod id and block path.
     * This is safe to call even if the target mod is not present.
     */
    public static boolean register(String modId, String path) {
        // A name containing characters that ResourceLocation rejects throws here instead of
        // returning false.
        Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath(modId, path));
        // For an unknown name the Forge block registry returns its default, air, rather than null.
        // Matching air is therefore the not-found test, and air itself can never be registered by
        // name.
        if (block != null && block != ForgeRegistries.BLOCKS.getValue(ResourceLocation.withDefaultNamespace("air"))) {
            register(block);
            return true;
        }
        return false;
    }

    // ========================================================================
    // Conditional Loading Utility
    // ========================================================================

    /**
     * Executes a block of registration code only if the specified mod is loaded.
     * Exceptions thrown by the integration are logged, not propagated.
     */
    public static void ifModLoaded(String modId, Runnable integration) {
        // When the mod is absent, the runnable never runs and nothing is logged.
        if (ModList.get().isLoaded(modId)) {
            try {
                integration.run();
                LOGGER.debug("Loaded Dangersense integration for mod: {}", modId);
            } catch (Exception e) {
                LOGGER.error("Failed to load Dangersense integration for mod: {}", modId, e);
            }
        }
    }

    // ========================================================================
    // Query
    // ========================================================================

    /**
     * Checks if a block triggers the Dangersense effect.
     */
    public static boolean isDangerous(Block block) {
        // A null or never-registered block gives false.
        return DANGEROUS_BLOCKS.contains(block);
    }

    /**
     * Checks if a block state triggers the Dangersense effect.
     */
    public static boolean isDangerous(BlockState state) {
        return DANGEROUS_BLOCKS.contains(state.m_60734_());
    }

    /**
     * Returns the number of registered dangerous blocks.
     */
    public static int getRegisteredCount() {
        return DANGEROUS_BLOCKS.size();
    }
}
