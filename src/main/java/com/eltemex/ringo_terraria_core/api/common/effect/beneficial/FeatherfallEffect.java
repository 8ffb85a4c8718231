/*
 * Beneficial player effect that changes entity gravity directly rather than through the attribute
 * map, which m_19485_ returns empty. On each call, m_6742_ reads the player's hover mode from
 * FeatherfallHoverState, keyed by the player's m_20148_ value, and picks a MULTIPLY_TOTAL amount
 * from RCEffectsConfig. It replaces the GRAVITY_UUID entry on the ForgeMod.ENTITY_GRAVITY
 * attribute only when that amount changed, and m_6386_ clears the entry. The tooltip shows
 * featherfallBase as a percentage.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.common.effect.ICustomTooltipEffect;
import com.eltemex.ringo_terraria_core.common.effect.FeatherfallHoverState;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;

public class FeatherfallEffect extends MobEffect implements ICustomTooltipEffect {

    private static final UUID GRAVITY_UUID = UUID.fromString("a3d8e1b5-2c2a-4f5e-b1a9-3c6b5d7e8f9a");
    /**
     * Static, so one value is shared by every instance and every player; both updateModifiers and
     * m_6742_ overwrite it.
     */
    private static AttributeModifier currentModifier;

    public FeatherfallEffect() {
        super(MobEffectCategory.BENEFICIAL, 16777215);
    }

    public static void updateModifiers() {
        currentModifier = new AttributeModifier(GRAVITY_UUID, "Featherfall", -RCEffectsConfig.featherfallBase, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Stops unless the entity is a Player and m_5776_ on its m_9236_() is false.
        if (!(entity instanceof Player player) || entity.m_9236_().m_5776_()) return;

        var gravity = player.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        if (gravity == null) return;

        FeatherfallHoverPacket.HoverMode mode = FeatherfallHoverState.getHoverMode(player.m_20148_());

        // Covers all three modes. For example, with featherfallBase at 0.5, SLOW gives -0.5 and
        // MULTIPLY_TOTAL halves gravity, while NORMAL gives 0.
        double newAmount = switch (mode) {
            case NORMAL  -> 0.0;
            case SLOW    -> -RCEffectsConfig.featherfallBase;
            case SLOWEST -> -RCEffectsConfig.featherfallSlow;
        };

        var existing = gravity.m_22111_(GRAVITY_UUID);

        // Only proceed if there's a change
        if (existing != null && existing.m_22218_() == newAmount) return;

        // Reached whenever the amount changed or no entry existed; for NORMAL nothing is added
        // back, so no entry sits under GRAVITY_UUID until the mode changes.
        gravity.m_22120_(GRAVITY_UUID);

        if (newAmount != 0) {
            currentModifier = new AttributeModifier(GRAVITY_UUID, "Featherfall", newAmount, AttributeModifier.Operation.MULTIPLY_TOTAL);
            gravity.m_22118_(currentModifier);
        }
    }

    @Override
    public Map<Attribute, AttributeModifier> m_19485_() {
        return Map.of();
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        var gravity = entity.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        if (gravity != null) {
            gravity.m_22120_(GRAVITY_UUID);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void addTooltipInfo(List<Component> components, int duration) {
        // %.0f rounds to a whole percent, e.g. featherfallBase 0.35 shows 35%; the SLOWEST amount
        // never appears in the tooltip.
        String percent = String.format("%.0f%%", RCEffectsConfig.featherfallBase * 100);

        components.add(Component.m_237110_("tooltip.terraria_potions.featherfall", percent).m_130940_(ChatFormatting.BLUE));
    }
}
