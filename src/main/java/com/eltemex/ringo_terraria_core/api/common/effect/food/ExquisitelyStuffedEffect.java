/*
 * Strongest of the three AbstractFoodEffect subclasses shown: each of its six amounts is larger
 * than the matching one in PlentySatisfiedEffect and WellFedEffect. While the effect is active,
 * armour and crit chance get flat ADDITION bonuses and OUTGOING_DAMAGE gets a flat 0.10. Attack
 * speed, movement and mining speed get MULTIPLY_TOTAL factors. Each modifier is keyed by its own
 * fixed UUID.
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
 * Exquisitely Stuffed - изысканная еда очень высокой качества
 */
public class ExquisitelyStuffedEffect extends AbstractFoodEffect {
    
    /**
     * These six UUIDs differ from those of the other food effects, so their modifiers on the same
     * attribute do not replace one another.
     */
    private static final UUID ARMOR_UUID = UUID.fromString("c3d4e5f6-a7b8-6c7d-0e1f-0a3b4c5d6e7f");
    private static final UUID CRIT_UUID = UUID.fromString("c3d4e5f6-a7b8-6c7d-0e1f-1a3b4c5d6e7f");
    private static final UUID DAMAGE_UUID = UUID.fromString("c3d4e5f6-a7b8-6c7d-0e1f-2a3b4c5d6e7f");
    private static final UUID SPEED_UUID = UUID.fromString("c3d4e5f6-a7b8-6c7d-0e1f-3a3b4c5d6e7f");
    private static final UUID MOVE_UUID = UUID.fromString("c3d4e5f6-a7b8-6c7d-0e1f-4a3b4c5d6e7f");
    private static final UUID MINING_UUID = UUID.fromString("c3d4e5f6-a7b8-6c7d-0e1f-5a3b4c5d6e7f");
    
    public ExquisitelyStuffedEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.EXQUISITELY_STUFFED.getRGB());

        this.m_19472_(Attributes.f_22284_, ARMOR_UUID.toString(), 4.0D, AttributeModifier.Operation.ADDITION);

        // Crit chance and mining speed are looked up through AttributeCompat, so which attribute
        // receives these two modifiers is decided there.
        this.m_19472_(AttributeCompat.getCritChance(), CRIT_UUID.toString(), 0.04D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(RCAttributes.OUTGOING_DAMAGE.get(), DAMAGE_UUID.toString(), 0.10D, AttributeModifier.Operation.ADDITION);

        this.m_19472_(Attributes.f_22283_, SPEED_UUID.toString(), 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL);

        // MULTIPLY_TOTAL scales the final value by 1 + amount: 0.40 turns a movement value of 0.10
        // into 0.14.
        this.m_19472_(Attributes.f_22279_, MOVE_UUID.toString(), 0.40D, AttributeModifier.Operation.MULTIPLY_TOTAL);

        this.m_19472_(AttributeCompat.getMiningSpeed(), MINING_UUID.toString(), 0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
