/*
 * Beneficial effect, colour 0xFFFF00, passing m_19472_ three MULTIPLY_TOTAL entries whose fixed
 * UUID strings differ only in their last digit. Attributes.f_22279_ is multiplied by 1.10, while
 * RCAttributes.SPAWN_RATE and MAX_MOBS drop to 0.83 and 0.80 of their totals, e.g. 10 becomes 8.3
 * and 8.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HappyEffect extends MobEffect {

    private static final UUID SPEED_UUID = UUID.fromString("f8c3de3d-1fea-4d7c-a8b0-29f63c4c3454");

    private static final UUID SPAWN_RATE_UUID = UUID.fromString("f8c3de3d-1fea-4d7c-a8b0-29f63c4c3455");
    private static final UUID MAX_MOBS_UUID = UUID.fromString("f8c3de3d-1fea-4d7c-a8b0-29f63c4c3456");

    public HappyEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFF00);

        this.m_19472_(Attributes.f_22279_, SPEED_UUID.toString(), 0.10, AttributeModifier.Operation.MULTIPLY_TOTAL);

        this.m_19472_(RCAttributes.SPAWN_RATE.get(), SPAWN_RATE_UUID.toString(), -0.17, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(RCAttributes.MAX_MOBS.get(), MAX_MOBS_UUID.toString(), -0.20, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
