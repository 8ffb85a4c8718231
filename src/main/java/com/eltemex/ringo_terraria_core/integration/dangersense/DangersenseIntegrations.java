/*
 * Fills DangersenseRegistry at startup: init registers the block set from
 * VanillaDangersenseBlocks, then hands per-mod batches to ifModLoaded, then logs
 * getRegisteredCount(). Mod blocks are named by namespace and path strings rather than Block
 * references, so no class from those mods is referenced here.
 */
package com.eltemex.ringo_terraria_core.integration.dangersense;

import com.eltemex.ringo_terraria_core.api.util.dangersense.DangersenseRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DangersenseIntegrations {

    private static final Logger LOGGER = LoggerFactory.getLogger(DangersenseIntegrations.class);

    private DangersenseIntegrations() {}

    public static void init() {
        LOGGER.info("Initializing Dangersense integrations...");

        VanillaDangersenseBlocks.register();
        loadModIntegrations();

        // The count is read only after both registration steps, so it includes whatever they
        // added; logging it earlier would under-report.
        LOGGER.info("Dangersense integrations loaded: {} blocks registered",
                DangersenseRegistry.getRegisteredCount());
    }

    private static void loadModIntegrations() {
        // Create - 机械锯、粉碎轮、机械钻等危险方块
        DangersenseRegistry.ifModLoaded("create", () -> {
            // Each registration here uses the same namespace as the id given to its enclosing
            // ifModLoaded call.
            DangersenseRegistry.register("create", "mechanical_saw");
            DangersenseRegistry.register("create", "crushing_wheel");
            DangersenseRegistry.register("create", "mechanical_drill");
        });

        // Supplementaries - 尖刺等
        DangersenseRegistry.ifModLoaded("supplementaries", () -> {
            DangersenseRegistry.register("supplementaries", "spike_block");
            DangersenseRegistry.register("supplementaries", "bamboo_spikes");
        });

        // Deeper and Darker - 幽匿相关方块
        DangersenseRegistry.ifModLoaded("deeperdarker", () -> {
            DangersenseRegistry.register("deeperdarker", "sculk_sensor");
            DangersenseRegistry.register("deeperdarker", "sculk_shrieker");
            DangersenseRegistry.register("deeperdarker", "ancient_vase");
        });

        // Alex's Mobs - 嬗变台
        DangersenseRegistry.ifModLoaded("alexsmobs", () -> {
            DangersenseRegistry.register("alexsmobs", "transmutation_table");
        });
    }
}
