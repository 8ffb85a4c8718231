// Stand-in for Minecraft's IntProvider: an int drawn at random (only its settings are kept here).
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
}
