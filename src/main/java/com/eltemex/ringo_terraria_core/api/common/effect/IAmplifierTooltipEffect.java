/*
 * Contract for effects that append tooltip lines, given the effect's amplifier.
 */
package com.eltemex.ringo_terraria_core.api.common.effect;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface IAmplifierTooltipEffect {
    void addAmplifierTooltip(List<Component> tooltip, int amplifier);
}
