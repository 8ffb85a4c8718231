/*
 * Picks the Attribute for crit, arrow, mining and stealth stats: another mod's attribute when that
 * mod is loaded and the id is registered, else this mod's RCAttributes entry. Nothing is cached,
 * so each call repeats both checks.
 */
package com.eltemex.ringo_terraria_core.core.utils;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;

public final class AttributeCompat {

    private AttributeCompat() {}

    public static Attribute getCritChance() {
        // The fallback's get() runs before the helper is entered, even when the fallback is not
        // returned.
        return getApothicOrFallback("crit_chance", RCAttributes.CRIT_CHANCE.get());
    }

    public static Attribute getCritDamage() {
        return getApothicOrFallback("crit_damage", RCAttributes.CRIT_DAMAGE.get());
    }

    public static Attribute getArrowDamage() {
        return getApothicOrFallback("arrow_damage", RCAttributes.ARROW_DAMAGE.get());
    }

    public static Attribute getArrowVelocity() {
        return getApothicOrFallback("arrow_velocity", RCAttributes.ARROW_VELOCITY.get());
    }

    public static Attribute getMiningSpeed() {
        return getApothicOrFallback("mining_speed", RCAttributes.MINING_SPEED.get());
    }

    /**
     * Same pattern as the helper below, but keyed on the skilltree mod and namespace;
     * PASSIVE_SKILL_TREE checks that same id.
     */
    public static Attribute getStealth() {
        if (ModCompat.PASSIVE_SKILL_TREE.isLoaded()) {
            Attribute pstStealth = ForgeRegistries.ATTRIBUTES.getValue(
                    ResourceLocation.fromNamespaceAndPath("skilltree", "stealth")
            );
            if (pstStealth != null) return pstStealth;
        }
        return RCAttributes.STEALTH.get();
    }

    /**
     * Example: with attributeslib loaded and attributeslib:crit_chance present, that attribute
     * wins; if the mod is absent or the lookup gives null, fallback is returned.
     */
    private static Attribute getApothicOrFallback(String name, Attribute fallback) {
        if (ModCompat.ATTRIBUTESLIB.isLoaded()) {
            Attribute apothic = ForgeRegistries.ATTRIBUTES.getValue(
                    ResourceLocation.fromNamespaceAndPath("attributeslib", name)
            );
            if (apothic != null) return apothic;
        }
        return fallback;
    }
}
