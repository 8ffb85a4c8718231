/*
 * Middle tier of the three food effects: each amount lies between WellFedEffect's and
 * ExquisitelyStuffedEffect's. Six attribute modifiers, each keyed by its own fixed UUID, apply
 * while the effect is active. Armour, crit chance and OUTGOING_DAMAGE get flat ADDITION amounts,
 * and attack speed, movement and mining speed get MULTIPLY_TOTAL factors.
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
 * Plenty Satisfied - хорошая еда
 */
public class PlentySatisfiedEffect extends AbstractFoodEffect {
    
    /**
     * A UUID set separate from the other food effects keeps these modifiers from overwriting
     * theirs on a shared attribute.
     */
    private static final UUID ARMOR_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-0f2a3b4c5d6e");
    private static final UUID CRIT_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-1f2a3b4c5d6e");
    private static final UUID DAMAGE_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-2f2a3b4c5d6e");
    private static final UUID SPEED_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-3f2a3b4c5d6e");
    private static final UUID MOVE_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-4f2a3b4c5d6e");
    private static final UUID MINING_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-5f2a3b4c5d6e");
    
    public PlentySatisfiedEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.PLENTY_SATISFIED.getRGB());

        // ADDITION adds the amount to the base before the multipliers, so 3.0 raises a base armour
        // of 10 to 13.
        this.m_19472_(Attributes.f_22284_, ARMOR_UUID.toString(), 3.0D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(AttributeCompat.getCritChance(), CRIT_UUID.toString(), 0.03D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(RCAttributes.OUTGOING_DAMAGE.get(), DAMAGE_UUID.toString(), 0.075D, AttributeModifier.Operation.ADDITION);

        // MULTIPLY_TOTAL of 0.075 scales the final value by 1.075, so 4.0 becomes 4.3.
        this.m_19472_(Attributes.f_22283_, SPEED_UUID.toString(), 0.075D, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // A factor of 1.30 turns a movement value of 0.10 into 0.13.
        this.m_19472_(Attributes.f_22279_, MOVE_UUID.toString(), 0.30D, AttributeModifier.Operation.MULTIPLY_TOTAL);

        this.m_19472_(AttributeCompat.getMiningSpeed(), MINING_UUID.toString(), 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
