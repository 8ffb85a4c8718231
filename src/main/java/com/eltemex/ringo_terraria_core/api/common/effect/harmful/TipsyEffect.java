/*
 * Harmful orange effect whose constructor attaches four attribute modifiers with fixed values,
 * each under its own UUID, which the effect's registered modifiers then carry. addTooltipInfo does
 * not read those modifiers. It rebuilds the same numbers as hard-coded text and colours the lines
 * from a four-line translated description.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.harmful;

import com.eltemex.ringo_terraria_core.api.common.effect.ICustomTooltipEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.IIgnoreTooltipEffect;
import com.eltemex.ringo_terraria_core.core.utils.AttributeCompat;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TipsyEffect extends MobEffect implements ICustomTooltipEffect, IIgnoreTooltipEffect {

    private static final UUID ARMOR_UUID = UUID.fromString("8ca7d055-7aec-4670-893d-646cfb3fe660");
    private static final UUID CRIT_CHANCE_UUID = UUID.fromString("2ca4671f-1abf-4bab-8f82-41ecba44ef6b");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("5d1210c3-a990-4a2d-8466-34e1f395520a");
    private static final UUID DAMAGE_UUID = UUID.fromString("bad4b9c3-3ea5-4e0c-a754-be4ace16b2c9");

    public TipsyEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFA500);
        // The tooltip below repeats these values by hand, so any change must be made in both
        // places: -4 shows as "-4", 0.02 as "+2%", and each 0.10 as "+10%".
        m_19472_(Attributes.f_22284_, ARMOR_UUID.toString(), -4.0D, AttributeModifier.Operation.ADDITION);
        // The crit-chance attribute from AttributeCompat must already be registered when this
        // constructor runs, because it is looked up here.
        m_19472_(AttributeCompat.getCritChance(), CRIT_CHANCE_UUID.toString(), 0.02D, AttributeModifier.Operation.ADDITION);
        m_19472_(Attributes.f_22283_, ATTACK_SPEED_UUID.toString(), 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        m_19472_(Attributes.f_22281_, DAMAGE_UUID.toString(), 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void addTooltipInfo(List<Component> tooltip, int duration) {
        String armor = "-4";
        // %.0f drops the decimals and %% emits a literal percent sign, so 2.0 becomes "+2%".
        String critChance = String.format("+%.0f%%", 2.0D);
        String attackSpeed = String.format("+%.0f%%", 10.0D);
        String attackDamage = String.format("+%.0f%%", 10.0D);
        String description = Component.m_237110_("tooltip.terraria_potions.tipsy", armor, critChance, attackSpeed, attackDamage).getString();
        // The translation must split into at least four newline-separated lines; with fewer,
        // descriptionLines[1..3] throws ArrayIndexOutOfBoundsException, and any lines past the
        // fourth are not shown. The first line is red and the rest are blue.
        String[] descriptionLines = description.split("\n");
        tooltip.add(Component.m_237113_(descriptionLines[0]).m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237113_(descriptionLines[1]).m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_(descriptionLines[2]).m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_(descriptionLines[3]).m_130940_(ChatFormatting.BLUE));
    }
}
