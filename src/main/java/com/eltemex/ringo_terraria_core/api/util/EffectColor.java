/*
 * Holds named java.awt.Color constants for effects, grouped into general hues and buff colors,
 * plus two factories that build new colors from integer components or a six-digit hex string.
 * Every constant uses the three-argument Color constructor, so alpha is always 255.
 * createCustomColor checks ranges through validateRGB before construction. fromHex relies on
 * Integer.parseInt and the Color constructor for its errors.
 */
package com.eltemex.ringo_terraria_core.api.util;

import java.awt.Color;

/**
 * Цвета для эффектов.
 * Каждый цвет представлен как объект {@link Color}.
 */
public class EffectColor {

    // Общие цвета
    public static final Color RED = new Color(255, 0, 0);
    /**
     * Color has no setters, so sharing these static instances across callers cannot let one caller
     * change another's color.
     */
    public static final Color GREEN = new Color(0, 255, 0);
    public static final Color BLUE = new Color(0, 0, 255);
    public static final Color YELLOW = new Color(255, 255, 0);
    public static final Color CYAN = new Color(0, 255, 255);
    public static final Color MAGENTA = new Color(255, 0, 255);
    public static final Color PURPLE = new Color(157, 0, 255);
    public static final Color DARK_PURPLE = new Color(64, 0, 128);
    public static final Color LAVENDER = new Color(181, 126, 220);
    public static final Color LIGHT_BLUE = new Color(102, 178, 255);
    public static final Color NAVY_BLUE = new Color(0, 0, 128);
    public static final Color AQUA = new Color(0, 255, 187);
    public static final Color GRAY_BLUE = new Color(47, 83, 203);
    public static final Color LIME = new Color(50, 205, 50);
    public static final Color FOREST_GREEN = new Color(34, 139, 34);
    public static final Color OLIVE = new Color(128, 128, 0);
    public static final Color CRIMSON = new Color(220, 20, 60);
    public static final Color DARK_RED = new Color(139, 0, 0);
    public static final Color SALMON = new Color(250, 128, 114);
    public static final Color ORANGE = new Color(255, 165, 0);
    public static final Color GOLD = new Color(255, 215, 0);
    public static final Color AMBER = new Color(255, 191, 0);
    public static final Color PINK = new Color(255, 192, 203);
    public static final Color HOT_PINK = new Color(255, 105, 180);
    public static final Color DEEP_PINK = new Color(255, 20, 147);
    public static final Color BROWN = new Color(139, 69, 19);
    public static final Color SAND = new Color(244, 164, 96);
    public static final Color CHOCOLATE = new Color(210, 105, 30);
    public static final Color NEON_GREEN = new Color(57, 255, 20);
    public static final Color ACID_GREEN = new Color(140, 255, 0);
    public static final Color ELECTRIC_BLUE = new Color(125, 249, 255);
    /**
     * OBSIDIAN here and OBSIDIAN_SKIN in the buff group are separate values, (16, 18, 29) and (70,
     * 58, 122), so choose by name deliberately.
     */
    public static final Color OBSIDIAN = new Color(16, 18, 29);
    public static final Color VOID_BLACK = new Color(5, 5, 15);
    public static final Color SHADOW_PURPLE = new Color(45, 0, 90);
    public static final Color SILVER = new Color(192, 192, 192);
    public static final Color BRONZE = new Color(205, 127, 50);
    public static final Color STEEL = new Color(115, 138, 148);
    public static final Color SKY_BLUE = new Color(135, 206, 235);
    public static final Color EMERALD = new Color(80, 200, 120);
    public static final Color TURQUOISE = new Color(64, 224, 208);
    public static final Color BLOOD_ORANGE = new Color(204, 51, 0);
    public static final Color MIDNIGHT_BLUE = new Color(25, 25, 112);
    public static final Color SLIME_GREEN = new Color(147, 255, 0);
    public static final Color WITHER_BLACK = new Color(30, 30, 30);
    public static final Color ENDER_PURPLE = new Color(58, 0, 95);

    // --- Баффы ---
    public static final Color HEALING = new Color(230, 10, 57);
    /**
     * Buff colors are plain RGB triples like the general ones and are not derived from them, so
     * changing a general color such as CRIMSON does not affect HEARTREACH.
     */
    public static final Color MANA = new Color(11, 61, 245);
    public static final Color RESTORATION = new Color(229, 30, 202);
    public static final Color OBSIDIAN_SKIN = new Color(70, 58, 122);
    public static final Color REGENERATION = new Color(255, 56, 162);
    public static final Color SWIFTNESS = new Color(134, 230, 10);
    public static final Color GILLS = new Color(10, 119, 230);
    public static final Color IRONSKIN = new Color(230, 222, 10);
    public static final Color MANA_REGENERATION = new Color(230, 10, 139);
    public static final Color MAGIC_POWER = new Color(103, 10, 230);
    public static final Color FEATHERFALL = new Color(10, 176, 230);
    public static final Color INVISIBILITY = new Color(11, 202, 219);
    public static final Color SHINE = new Color(222, 230, 10);
    public static final Color NIGHT_OWL = new Color(140, 216, 8);
    public static final Color BATTLE = new Color(107, 75, 165);
    public static final Color THORNS = new Color(163, 202, 7);
    public static final Color ARCHERY = new Color(230, 129, 10);
    public static final Color HUNTER = new Color(230, 98, 10);
    public static final Color GRAVITATION = new Color(134, 34, 246);
    public static final Color MINING = new Color(105, 168, 173);
    public static final Color BUILDER = new Color(164, 106, 76);
    public static final Color TITAN = new Color(119, 209, 70);
    public static final Color FLIPPER = new Color(29, 167, 251);
    public static final Color BIOME_SIGHT = new Color(200, 100, 240);
    public static final Color HEARTREACH = new Color(220, 40, 70);
    public static final Color RECALL = new Color(123, 104, 238);
    public static final Color TELEPORTATION = new Color(153, 50, 204);
    public static final Color RETURN = new Color(100, 149, 237);
    public static final Color WELL_FED = new Color(242, 180, 58);
    public static final Color PLENTY_SATISFIED = new Color(235, 145, 50);
    public static final Color EXQUISITELY_STUFFED = new Color(220, 100, 45);

    // --- Фабрики ---
    public static Color createCustomColor(int r, int g, int b) {
        // validateRGB runs first so an out-of-range component fails with this class's own message;
        // for example createCustomColor(256, 0, 0) throws before any Color is built.
        validateRGB(r, g, b);
        return new Color(r, g, b);
    }

    public static Color fromHex(String hexString) {
        // replace removes every '#', not only a leading one, so both "#FF8800" and "FF8800" become
        // "FF8800".
        String formattedHex = hexString.replace("#", "");
        // Only exactly six characters pass, so three-digit shorthand such as "#F80" and
        // eight-digit forms with alpha are rejected here; a null argument fails earlier, at
        // replace, with NullPointerException.
        if (formattedHex.length() != 6) {
            throw new IllegalArgumentException("Invalid HEX format: " + hexString);
        }
        // Each pair is parsed in base 16, so "FF8800" gives r = 255, g = 136, b = 0. Non-hex
        // characters make parseInt throw NumberFormatException, and a pair such as "-1" parses to
        // -1, which the Color constructor then rejects with IllegalArgumentException.
        int r = Integer.parseInt(formattedHex.substring(0, 2), 16);
        int g = Integer.parseInt(formattedHex.substring(2, 4), 16);
        int b = Integer.parseInt(formattedHex.substring(4, 6), 16);
        return new Color(r, g, b);
    }

    /**
     * Checks every component passed, in order, and stops at the first out-of-range value; the
     * message does not say which one failed, and an empty argument list passes.
     */
    private static void validateRGB(int... components) {
        for (int c : components) {
            if (c < 0 || c > 255) {
                throw new IllegalArgumentException("RGB values must be in range 0-255");
            }
        }
    }
}
