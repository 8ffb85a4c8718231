/*
 * Weakest of the three food effects: each amount is the smallest of the three sets. Six attribute
 * modifiers, each keyed by its own fixed UUID, apply while the effect is active. Armour, crit
 * chance and OUTGOING_DAMAGE get flat ADDITION amounts of 2.0, 0.02 and 0.05. Attack speed,
 * movement and mining speed get MULTIPLY_TOTAL factors of 1.05, 1.20 and 1.05.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.food;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.api.util.EffectColor;
import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;

import java.util.UUID;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Well Fed - хорошо поехал
 */
public class WellFedEffect extends AbstractFoodEffect {
    
    /**
     * Distinct UUIDs from the other two food effects keep each effect's modifiers separate on the
     * same attribute.
     */
    private static final UUID ARMOR_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");
    private static final UUID CRIT_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-1e1f2a3b4c5d");
    private static final UUID DAMAGE_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-2e1f2a3b4c5d");
    private static final UUID SPEED_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-3e1f2a3b4c5d");
    private static final UUID MOVE_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-4e1f2a3b4c5d");
    private static final UUID MINING_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-5e1f2a3b4c5d");
    
    public WellFedEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.WELL_FED.getRGB());

        // Flat +2.0 before multipliers: a base armour of 10 becomes 12.
        this.m_19472_(Attributes.f_22284_, ARMOR_UUID.toString(), 2.0D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(AttributeCompat.getCritChance(), CRIT_UUID.toString(), 0.02D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(RCAttributes.OUTGOING_DAMAGE.get(), DAMAGE_UUID.toString(), 0.05D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(Attributes.f_22283_, SPEED_UUID.toString(), 0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // MULTIPLY_TOTAL 0.20 scales the final value by 1.2, so a movement value of 0.10 becomes
        // 0.12.
        this.m_19472_(Attributes.f_22279_, MOVE_UUID.toString(), 0.20D, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // A factor of 1.05 on whatever mining attribute AttributeCompat returns, so a value of 1.0
        // becomes 1.05.
        this.m_19472_(AttributeCompat.getMiningSpeed(), MINING_UUID.toString(), 0.05D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
