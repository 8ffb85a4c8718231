// Stand-in for Minecraft's AttributeSupplier: the attributes (with base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

    public boolean m_22258_(Attribute attribute) {
        return baseValues.containsKey(attribute);
    }

    /** Adds the attribute at its default value (the stand-in's supplier is open, as the modification event fills it). */
    public AttributeSupplier add(Attribute attribute) {
        return add(attribute, attribute.m_22082_());
    }

    public AttributeSupplier add(Attribute attribute, double baseValue) {
        baseValues.put(attribute, baseValue);
        return this;
    }

    AttributeInstance createInstance(Attribute attribute) {
        Double base = baseValues.get(attribute);
        return base == null ? null : new AttributeInstance(attribute, base);
    }
}
