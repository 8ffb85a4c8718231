/*
 * Beneficial effect that raises the mining speed attribute supplied by AttributeCompat by 25%
 * through a MULTIPLY_TOTAL modifier, and adds a tooltip line stating that percentage.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.common.effect.ICustomTooltipEffect;
import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MiningEffect extends MobEffect implements ICustomTooltipEffect {

    private static final UUID MINING_SPEED_UUID = UUID.fromString("c4a2b7d1-5e8f-4a3c-9d6e-1f2a3b4c5d6e");

    public MiningEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFA500);

        // 0.25 with MULTIPLY_TOTAL multiplies the final value by 1.25, so a speed of 4 becomes 5.
        this.m_19472_(AttributeCompat.getMiningSpeed(),
                MINING_SPEED_UUID.toString(),
                0.25,
                AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void addTooltipInfo(List<Component> tooltip, int duration) {
        // The literal 25 in the tooltip is not derived from the 0.25 modifier, so both must be
        // changed together.
        tooltip.add(Component.m_237110_("tooltip.terraria_potions.mining_effect", 25).m_130940_(ChatFormatting.BLUE));
    }
}
