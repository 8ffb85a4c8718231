/*
 * Declares no members; implementing it only marks a type, as PercentageAttribute does.
 */
package com.eltemex.ringo_terraria_core.api.common.attribute;

public interface IPercentageAttribute {
}
