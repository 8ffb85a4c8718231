/*
 * RangedAttribute that passes its description id, default, minimum and maximum straight through,
 * and carries the IPercentageAttribute marker.
 */
package com.eltemex.ringo_terraria_core.api.common.attribute;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class PercentageAttribute extends RangedAttribute implements IPercentageAttribute {

    public PercentageAttribute(String pDescriptionId, double pDefaultValue, double pMin, double pMax) {
        super(pDescriptionId, pDefaultValue, pMin, pMax);
    }
}
