/*
 * Exposes the Minecraft field rightClickDelay through a getter and a setter so other code can read
 * or overwrite that delay.
 */
package com.eltemex.ringo_terraria_core.mixin.accessor;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Minecraft.class)
public interface MinecraftAccessors {
    @Accessor("rightClickDelay")
    void setRightClickDelay(int delay);

    @Accessor("rightClickDelay")
    int getRightClickDelay();
}
