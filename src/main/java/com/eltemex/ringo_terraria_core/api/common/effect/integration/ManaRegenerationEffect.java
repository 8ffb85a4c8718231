/*
 * Beneficial pink effect that boosts mana regeneration in whichever of Ars Nouveau and Iron's
 * Spellbooks is loaded. Each mod's regen attribute is looked up by id in the Forge registry at
 * construction. A MULTIPLY_TOTAL modifier of 1.0 is attached to each one found, under separate
 * UUIDs. The tooltip states this as a fixed 100%, whichever modifiers were actually attached.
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

public class ManaRegenerationEffect extends MobEffect implements ICustomTooltipEffect {

    private static final UUID MANA_REGEN_ARS_UUID = UUID.fromString("a4d8e2b4-2c7a-4f5e-b1a9-fd21c95dceb3");
    private static final UUID MANA_REGEN_IRON_UUID = UUID.fromString("b4d8e2b4-2c7a-4f5e-b1a9-fd21c95dceb3");

    public ManaRegenerationEffect() {
        super(MobEffectCategory.BENEFICIAL, DyeColor.PINK.m_41071_());

        // The two checks run independently; with both mods present, both attributes receive a
        // modifier, and the distinct UUIDs keep the two apart.
        if (ModCompat.ARS_NOUVEAU.isLoaded()) {
            Attribute manaRegen = ForgeRegistries.ATTRIBUTES.getValue(
                    ResourceLocation.fromNamespaceAndPath("ars_nouveau", "ars_nouveau.perk.mana_regen")
            );
            // If the id is not registered when the constructor runs, that mod's modifier is
            // skipped and the other branch is unaffected.
            if (manaRegen != null) {
                this.m_19472_(manaRegen, MANA_REGEN_ARS_UUID.toString(), 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
            }
        }
        
        if (ModCompat.IRONS_SPELLBOOKS.isLoaded()) {
            Attribute manaRegen = ForgeRegistries.ATTRIBUTES.getValue(
                    ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "mana_regen")
            );
            if (manaRegen != null) {
                this.m_19472_(manaRegen, MANA_REGEN_IRON_UUID.toString(), 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
            }
        }
    }

    @Override
    public void addTooltipInfo(List<Component> tooltip, int duration) {
        // Hard-coded to match the 1.0 factors above, so 100.0 formats as "100%".
        String base = String.format("%.0f%%", 100.0F);
        tooltip.add(Component.m_237110_("tooltip.terraria_potions.mana_regen", base)
                .m_130940_(ChatFormatting.BLUE));
    }
}
