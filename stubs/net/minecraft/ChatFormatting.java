// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses, with their format code and RGB value.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE('5', 0xAA00AA),
    GREEN('a', 0x55FF55),
    BLUE('9', 0x5555FF),
    RED('c', 0xFF5555);

    public final char code;
    public final int color;

    ChatFormatting(char code, int color) {
        this.code = code;
        this.color = color;
    }
}
