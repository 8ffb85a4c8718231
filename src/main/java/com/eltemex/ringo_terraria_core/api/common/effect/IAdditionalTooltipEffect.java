/*
 * Contract for effects that append tooltip lines, given the effect's duration.
 */
package com.eltemex.ringo_terraria_core.api.common.effect;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface IAdditionalTooltipEffect {
    void addTooltipInfo(List<Component> tooltip, int duration);
}
