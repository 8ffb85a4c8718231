/*
 * Declares no members; implementing it only marks an effect type.
 */
package com.eltemex.ringo_terraria_core.api.common.effect;

public interface IIgnoreTooltipEffect {
}
