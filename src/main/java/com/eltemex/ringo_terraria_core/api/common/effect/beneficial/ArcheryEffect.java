/*
 * Beneficial effect, colour 16766720, whose constructor passes m_19472_ two MULTIPLY_TOTAL entries
 * keyed by fixed UUID strings: 0.1 on AttributeCompat's arrow damage attribute and 0.2 on its
 * arrow velocity attribute. Under MULTIPLY_TOTAL an amount multiplies the total by one plus
 * itself, here 1.1 and 1.2. m_6584_ returns true for any arguments.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ArcheryEffect extends MobEffect {
    private static final UUID DAMAGE_UUID = UUID.fromString("8ba7d055-7aec-4670-893d-646cfb3fe670");
    private static final UUID VELOCITY_UUID = UUID.fromString("9cb8e166-7aec-4670-893d-646cfb3fe670");

    public ArcheryEffect() {
        super(MobEffectCategory.BENEFICIAL, 16766720);
        this.m_19472_(AttributeCompat.getArrowDamage(), DAMAGE_UUID.toString(), 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(AttributeCompat.getArrowVelocity(), VELOCITY_UUID.toString(), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true;
    }
}
