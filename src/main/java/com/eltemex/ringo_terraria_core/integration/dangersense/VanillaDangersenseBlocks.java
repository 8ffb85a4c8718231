/*
 * Registers a fixed set of Blocks constants with DangersenseRegistry through its Block overload;
 * register runs four private helpers in order, and since each helper does nothing but register,
 * the split only groups the calls.
 */
package com.eltemex.ringo_terraria_core.integration.dangersense;

import com.eltemex.ringo_terraria_core.api.util.dangersense.DangersenseRegistry;

import net.minecraft.world.level.block.Blocks;

public final class VanillaDangersenseBlocks {

    private VanillaDangersenseBlocks() {}

    /**
     * Together the helpers make 35 register calls, each on a different Blocks field, so moving a
     * line between helpers keeps the same set of calls.
     */
    public static void register() {
        registerTraps();
        registerHazards();
        registerSculk();
        registerSpawners();
    }

    private static void registerTraps() {
        // Nineteen calls, each on its own Blocks field; this helper has the most entries.
        DangersenseRegistry.register(Blocks.f_50077_);
        DangersenseRegistry.register(Blocks.f_50325_);
        DangersenseRegistry.register(Blocks.f_50267_);
        DangersenseRegistry.register(Blocks.f_50266_);
        DangersenseRegistry.register(Blocks.f_50167_);
        DangersenseRegistry.register(Blocks.f_50168_);
        DangersenseRegistry.register(Blocks.f_50169_);
        DangersenseRegistry.register(Blocks.f_50170_);
        DangersenseRegistry.register(Blocks.f_50171_);
        DangersenseRegistry.register(Blocks.f_50172_);
        DangersenseRegistry.register(Blocks.f_220840_);
        DangersenseRegistry.register(Blocks.f_271227_);
        DangersenseRegistry.register(Blocks.f_244183_);
        DangersenseRegistry.register(Blocks.f_50659_);
        DangersenseRegistry.register(Blocks.f_50660_);
        DangersenseRegistry.register(Blocks.f_50165_);
        DangersenseRegistry.register(Blocks.f_50709_);
        DangersenseRegistry.register(Blocks.f_50326_);
        DangersenseRegistry.register(Blocks.f_50327_);
    }

    private static void registerHazards() {
        // Twelve calls; none repeats a field used in another helper.
        DangersenseRegistry.register(Blocks.f_49991_);
        DangersenseRegistry.register(Blocks.f_50083_);
        DangersenseRegistry.register(Blocks.f_50084_);
        DangersenseRegistry.register(Blocks.f_50450_);
        DangersenseRegistry.register(Blocks.f_50683_);
        DangersenseRegistry.register(Blocks.f_50684_);
        DangersenseRegistry.register(Blocks.f_50128_);
        DangersenseRegistry.register(Blocks.f_50685_);
        DangersenseRegistry.register(Blocks.f_50070_);
        DangersenseRegistry.register(Blocks.f_152499_);
        DangersenseRegistry.register(Blocks.f_50033_);
        DangersenseRegistry.register(Blocks.f_152588_);
    }

    private static void registerSculk() {
        // Three calls, run after the hazards group in register's order.
        DangersenseRegistry.register(Blocks.f_152500_);
        DangersenseRegistry.register(Blocks.f_276595_);
        DangersenseRegistry.register(Blocks.f_220858_);
    }

    private static void registerSpawners() {
        // A single entry; it runs last in register.
        DangersenseRegistry.register(Blocks.f_50085_);
    }
}
