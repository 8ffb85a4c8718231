/*
 * Maps each optional mod to a deferred check; isLoaded runs the stored supplier on every call, so
 * ModList is queried at that moment, not when the enum is built.
 */
package com.eltemex.ringo_terraria_core.core.utils;

import java.util.function.BooleanSupplier;

import net.minecraftforge.fml.ModList;

public enum ModCompat {
    /**
     * ALWAYS returns true without consulting ModList.
     */
    ALWAYS(() -> true),
    ATTRIBUTESLIB(() -> isModLoaded("attributeslib")),
    ARS_NOUVEAU(() -> isModLoaded("ars_nouveau")),
    IRONS_SPELLBOOKS(() -> isModLoaded("irons_spellbooks")),
    RINGO_FISHING(() -> isModLoaded("ringo_fishing")),
    /**
     * Checks the id skilltree, which AttributeCompat also uses as a namespace.
     */
    PASSIVE_SKILL_TREE(() -> isModLoaded("skilltree")),
    TACZ(() -> isModLoaded("tacz"));

    private final BooleanSupplier condition;

    ModCompat(BooleanSupplier condition) {
        this.condition = condition;
    }

    public boolean isLoaded() {
        return condition.getAsBoolean();
    }

    private static boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
