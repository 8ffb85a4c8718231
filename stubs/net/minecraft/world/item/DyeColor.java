// Stand-in for Minecraft's DyeColor: the 16 dye colours with their text and firework colours (RGB).
package net.minecraft.world.item;

/**
 * Minecraft also gives each dye an id, a name and a map colour, while only two colours are kept
 * here.
 */
public enum DyeColor {
    WHITE(16777215, 15790320),
    ORANGE(16738335, 15435844),
    MAGENTA(16711935, 12801229),
    LIGHT_BLUE(10141901, 6719955),
    YELLOW(16776960, 14602026),
    LIME(12582656, 4312372),
    PINK(16738740, 14188952),
    GRAY(8421504, 4408131),
    LIGHT_GRAY(13882323, 11250603),
    CYAN(65535, 2651799),
    PURPLE(10494192, 8073150),
    BLUE(255, 2437522),
    BROWN(9127187, 5320730),
    GREEN(65280, 3887386),
    RED(16711680, 11743532),
    BLACK(0, 1973019);

    private final int textColor;
    private final int fireworkColor;

    DyeColor(int textColor, int fireworkColor) {
        this.textColor = textColor;
        this.fireworkColor = fireworkColor;
    }

    public int m_41071_() {
        return textColor;
    }

    public int m_41070_() {
        return fireworkColor;
    }
}
