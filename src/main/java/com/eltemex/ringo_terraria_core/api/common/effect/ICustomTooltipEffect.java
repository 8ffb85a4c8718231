/*
 * Contract for appending tooltip lines from a duration; FeatherfallEffect implements it.
 */
package com.eltemex.ringo_terraria_core.api.common.effect;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface ICustomTooltipEffect {
    void addTooltipInfo(List<Component> tooltip, int duration);
}
