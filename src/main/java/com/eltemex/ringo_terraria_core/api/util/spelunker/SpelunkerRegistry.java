package com.eltemex.ringo_terraria_core.api.util.spelunker;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registry for blocks that trigger the Spelunker radar effect.
 * Third-party mods can register ore/container/plant blocks via this class.
 *
 * <p>Example usage:</p>
 * <pre>{@code
 * event.enqueueWork(() -> {
 *     // Register by Block instance
 *     SpelunkerRegistry.registerOre(ModBlocks.MY_ORE.get(), 0xFFFF00);
 *     SpelunkerRegistry.registerContainer(MyBlocks.MY_CHEST.get());
 *
 *     // Register by registry name (works cross-mod)
 *     SpelunkerRegistry.registerOre("minecraft", "diamond_ore", 0x00FFFF);
 *     SpelunkerRegistry.registerContainer("minecraft", "chest");
 * });
 * }</pre>
 *
 * <p>Color defaults:</p>
 * <ul>
 *   <li>Ores: user-specified (e.g. 0xFFFF00 yellow)</li>
 *   <li>Containers: 0xFFD700 (gold)</li>
 *   <li>Plants: 0x00FF00 (green)</li>
 * </ul>
 */
public final class SpelunkerRegistry {

    private static final Logger LOGGER = LoggerFactory.getLogger(SpelunkerRegistry.class);

    private SpelunkerRegistry() {}

    // ========================================================================
    // Data
    // ========================================================================

    public record BlockEntry(SpelunkerCategory category, int color) {}

    /**
     * Each block has one entry holding both category and color, so it can belong to only one
     * category. The map has no locking, so registration belongs on one thread, as in the
     * enqueueWork example.
     */
    private static final Map<Block, BlockEntry> REGISTRY = new HashMap<>();

    /**
     * Default color for containers (gold).
     */
    public static final int DEFAULT_CONTAINER_COLOR = 0xFFD700;

    /**
     * Default color for plants (green).
     */
    public static final int DEFAULT_PLANT_COLOR = 0x00FF00;

    // ========================================================================
    // Registration
    // ========================================================================

    /**
     * Registers a block with an explicit category and color.
     *
     * @param block    the block to register
     * @param category the spelunker category (ORE / CONTAINER / PLANT)
     * @param color    color in 0xRRGGBB format
     */
    public static void register(Block block, SpelunkerCategory category, int color) {
        // A null block is dropped silently. Category and color are stored as given, and color gets
        // no range check.
        if (block != null) {
            // put replaces any earlier entry, so the last registration for a block decides its
            // category and color. An ore registered again as a container stops being an ore.
            REGISTRY.put(block, new BlockEntry(category, color));
        }
    }

    /**
     * Registers an ORE block.
     * @param color RGB color (e.g. 0xFFFF00 for yellow, 0xFF0000 for red)
     */
    public static void registerOre(Block block, int color) {
        register(block, SpelunkerCategory.ORE, color);
    }

    /**
     * Registers a CONTAINER block with the default gold color.
     */
    public static void registerContainer(Block block) {
        register(block, SpelunkerCategory.CONTAINER, DEFAULT_CONTAINER_COLOR);
    }

    /**
     * Registers a CONTAINER block with a custom color.
     */
    public static void registerContainer(Block block, int color) {
        register(block, SpelunkerCategory.CONTAINER, color);
    }

    /**
     * Registers a PLANT block with the default green color.
     */
    public static void registerPlant(Block block) {
        register(block, SpelunkerCategory.PLANT, DEFAULT_PLANT_COLOR);
    }

    /**
     * Registers a PLANT block with a custom color.
     */
    public static void registerPlant(Block block, int color) {
        register(block, SpelunkerCategory.PLANT, color);
    }

    // ========================================================================
    // Conditional Loading Utility
    // ========================================================================

    /**
     * Executes a block of registration code only if the specified mod is loaded.
     * Exceptions thrown by the integration are logged, not propagated.
     *
     * <p>Example:</p>
     * <pre>{@code
     * SpelunkerRegistry.ifModLoaded("brutalorecore", () -> {
     *     SpelunkerRegistry.registerOre("brutalorecore", "adamantite_ore", 0x990000);
     * });
     * }</pre>
     *
     * @param modId       the mod id to check (e.g. "brutalorecore")
     * @param integration the runnable that registers blocks from that mod
     */
    public static void ifModLoaded(String modId, Runnable integration) {
        // If the mod is not loaded, the runnable never runs and nothing is logged.
        if (ModList.get().isLoaded(modId)) {
            try {
                integration.run();
                LOGGER.debug("Loaded Spelunker integration for mod: {}", modId);
            } catch (Exception e) {
                LOGGER.error("Failed to load Spelunker integration for mod: {}", modId, e);
            }
        }
    }

    /**
     * Registers by mod id and block path with custom category and color.
     * This is safe to call even if the target mod is not present.
     *
     * <p>Example:</p>
     * <pre>{@code
     * SpelunkerRegistry.register("tconstruct", "cobalt_ore", SpelunkerCategory.ORE, 0x99EEFF);
     * }</pre>
     *
     * @param modId    the mod id (e.g. "tconstruct")
     * @param path     the block path (e.g. "cobalt_ore")
     * @param category the spelunker category
     * @param color    RGB color
     * @return {@code true} if successfully registered, {@code false} if block not found
     */
    public static boolean register(String modId, String path, SpelunkerCategory category, int color) {
        // A name containing characters that ResourceLocation rejects throws here instead of
        // returning false.
        Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath(modId, path));
        // An unknown name yields the registry default, air, not null, so comparing with air
        // detects a missing block. Air itself cannot be registered by name.
        if (block != null && block != ForgeRegistries.BLOCKS.getValue(ResourceLocation.withDefaultNamespace("air"))) {
            register(block, category, color);
            return true;
        }
        // On false the registry is left unchanged, including any earlier entry.
        return false;
    }

    /**
     * Registers an ORE block by mod id and path.
     * @param color RGB color
     */
    public static boolean registerOre(String modId, String path, int color) {
        // Delegating keeps the air check and the return value the same for every name-based
        // helper.
        return register(modId, path, SpelunkerCategory.ORE, color);
    }

    /**
     * Registers a CONTAINER block by mod id and path with default gold color.
     */
    public static boolean registerContainer(String modId, String path) {
        return register(modId, path, SpelunkerCategory.CONTAINER, DEFAULT_CONTAINER_COLOR);
    }

    /**
     * Registers a PLANT block by mod id and path with default green color.
     */
    public static boolean registerPlant(String modId, String path) {
        return register(modId, path, SpelunkerCategory.PLANT, DEFAULT_PLANT_COLOR);
    }

    // ========================================================================
    // Query
    // ========================================================================

    /**
     * Returns the registered {@link BlockEntry} for the given block, or {@code null}.
     */
    @Nullable
    public static BlockEntry getEntry(Block block) {
        // Returns null both for a null block and for an unregistered one, so callers must check
        // for null.
        return REGISTRY.get(block);
    }

    /**
     * Returns the registered {@link BlockEntry} for the given block state, or {@code null}.
     */
    @Nullable
    public static BlockEntry getEntry(BlockState state) {
        return REGISTRY.get(state.m_60734_());
    }

    /**
     * Checks whether a block triggers a Spelunker radar response.
     */
    public static boolean isRegistered(Block block) {
        // Agrees with getEntry(block) != null, since no entry is ever stored with a null key or a
        // null value.
        return REGISTRY.containsKey(block);
    }

    /**
     * Checks whether a block state triggers a Spelunker radar response.
     */
    public static boolean isRegistered(BlockState state) {
        return REGISTRY.containsKey(state.m_60734_());
    }

    /**
     * Returns the number of registered spelunker blocks.
     */
    public static int getRegisteredCount() {
        // Counts distinct blocks, not registration calls; overwriting an entry leaves the count
        // unchanged.
        return REGISTRY.size();
    }
}
