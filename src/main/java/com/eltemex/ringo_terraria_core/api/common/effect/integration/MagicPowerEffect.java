/*
 * Beneficial purple effect that raises Iron's Spellbooks spell power through one attribute
 * modifier. The modifier is attached only when that mod is loaded and its
 * "irons_spellbooks:spell_power" attribute is found in the Forge registry at construction, as a
 * MULTIPLY_TOTAL of 0.20 under SPELL_DAMAGE_IRON_UUID. The tooltip line is fixed text and appears
 * whether or not the modifier was attached.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.integration;

import com.eltemex.ringo_terraria_core.api.common.effect.ICustomTooltipEffect;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.DyeColor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Increases spell power for Iron's Spellbooks
 */
public class MagicPowerEffect extends MobEffect implements ICustomTooltipEffect {

    private static final UUID SPELL_DAMAGE_ARS_UUID = UUID.fromString("a3d8e2b4-2c7a-4f5e-b1a9-fd21c95dceb3");
    private static final UUID SPELL_DAMAGE_IRON_UUID = UUID.fromString("a1d8e2b4-2c7a-4f5e-b1a9-fd21c95dceb3");

    public MagicPowerEffect() {
        super(MobEffectCategory.BENEFICIAL, DyeColor.PURPLE.m_41071_());
        if (ModCompat.IRONS_SPELLBOOKS.isLoaded()) {
            // The lookup happens once, when the constructor runs, so the attribute must be
            // registered by then; a null result leaves the effect with no modifier.
            Attribute spellDamage = ForgeRegistries.ATTRIBUTES.getValue(
                    ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spell_power")
            );
            if (spellDamage != null) {
                this.m_19472_(spellDamage, SPELL_DAMAGE_IRON_UUID.toString(), 0.20, AttributeModifier.Operation.MULTIPLY_TOTAL);
            }
        }
    }

    @Override
    public void addTooltipInfo(List<Component> tooltip, int duration) {
        // Hard-coded to match the 0.20 above: 20.0 formats as "20%".
        String base = String.format("%.0f%%", 20.0F);
        tooltip.add(Component.m_237110_("tooltip.terraria_potions.spell_power", base)
                .m_130940_(ChatFormatting.BLUE));
    }
}
