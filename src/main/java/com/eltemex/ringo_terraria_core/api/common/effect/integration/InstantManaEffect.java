/*
 * Instant beneficial effect for players that picks a mana share from its amplifier and adds it to
 * the mana pool of each loaded magic mod. It then stacks mana sickness on the player. Ars Nouveau
 * and Iron's Spellbooks are handled separately, each behind a load check and a catch-all, so one
 * failing does not stop the other or the sickness. getManaPercent uses the same amplifier clamp,
 * so the tooltip matches what a drink restores.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.integration;

import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.eltemex.ringo_terraria_core.api.common.effect.IAmplifierTooltipEffect;
import com.eltemex.ringo_terraria_core.api.util.EffectColor;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerMagicProvider;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class InstantManaEffect extends InstantenousMobEffect implements IAmplifierTooltipEffect {

    /**
     * Indexed by amplifier: 0 gives 12.5%, 1 gives 25%, 2 gives 50%, and 3 or higher gives 75%,
     * because the index is clamped to length - 1 = 3.
     */
    private static final float[] MANA_PERCENTS = {12.5f, 25f, 50f, 75f};
    private static final int DEBUFF_TICKS = 100;

    public InstantManaEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.BLUE.getRGB());
    }

    @Override
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {
        // Returns early when target.m_9236_().f_46443_ is true, so mana and sickness are applied
        // only when that flag is false.
        if (target.m_9236_().f_46443_) return;

        // Any target that is not a Player gets nothing.
        if (target instanceof Player player) {
            int index = Math.min(amplifier, MANA_PERCENTS.length - 1);
            float manaPercent = MANA_PERCENTS[index];

            restoreMana(player, manaPercent);
            applyManaSickness(player);
            return;
        }
    }

    /**
     * The two checks are independent, so with both mods loaded one drink restores mana in both
     * systems.
     */
    private void restoreMana(Player player, float manaPercent) {
        if (ModCompat.ARS_NOUVEAU.isLoaded()) {
            restoreArsNouveau(player, manaPercent);
        }
        if (ModCompat.IRONS_SPELLBOOKS.isLoaded()) {
            restoreIronsSpellbooks(player, manaPercent);
        }
    }

    private void restoreArsNouveau(Player player, float manaPercent) {
        // Every exception from the capability lookup or the mana update is swallowed, so m_19461_
        // still goes on to applyManaSickness.
        try {
            player.getCapability(CapabilityRegistry.MANA_CAPABILITY)
                    .ifPresent(manaCap -> {
                        // Example: with max mana 200 and 25%, 200 × 0.25 = 50 is added.
                        double toAdd = manaCap.getMaxMana() * (manaPercent / 100f);
                        manaCap.addMana(toAdd);
                    });
        } catch (Exception ignored) {
        }
    }

    private void restoreIronsSpellbooks(Player player, float manaPercent) {
        try {
            player.getCapability(PlayerMagicProvider.PLAYER_MAGIC)
                    .ifPresent(magic -> {
                        float current = magic.getMana();
                        // Max mana comes from the player's MAX_MANA attribute value, not from the
                        // magic data. For example, current 90, max 100 and 25% pass 90 + 25 = 115
                        // to setMana.
                        float maxMana = (float) player.m_21133_(AttributeRegistry.MAX_MANA.get());
                        float toAdd = maxMana * (manaPercent / 100f);
                        magic.setMana(current + toAdd);
                    });
        } catch (Exception ignored) {
        }
    }

    private void applyManaSickness(Player player) {
        // With no registered holder, mana is still restored but no sickness is applied.
        if (RCEffects.MANA_SICKNESS == null) return;

        MobEffectInstance old = player.m_21124_(RCEffects.MANA_SICKNESS.get());
        int oldTicks = old != null ? old.m_19557_() : 0;
        // Each potion adds 100 ticks, capped at 200. For example, 150 remaining becomes 200 and 0
        // becomes 100. DEBUFF_TICKS mirrors ManaSicknessEffect.BASE_TICKS.
        int newTicks = Math.min(ManaSicknessEffect.MAX_TICKS, oldTicks + DEBUFF_TICKS);

        // The existing instance goes through m_21195_ before the new one is added, so the stored
        // duration is exactly newTicks rather than depending on how two instances would combine.
        player.m_21195_(RCEffects.MANA_SICKNESS.get());
        player.m_7292_(new MobEffectInstance(
                RCEffects.MANA_SICKNESS.get(),
                newTicks,
                0, false, true, true
        ));
    }

    /**
     * Applies the same clamp as m_19461_; for example, amplifier 5 returns 75.
     */
    public static float getManaPercent(int amplifier) {
        int index = Math.min(amplifier, MANA_PERCENTS.length - 1);
        return MANA_PERCENTS[index];
    }

    @Override
    public void addAmplifierTooltip(List<Component> tooltip, int amplifier) {
        float manaPercent = getManaPercent(amplifier);
        // %.1f keeps one decimal, so the shares appear as 12.5, 25.0, 50.0 or 75.0.
        tooltip.add(Component.m_237110_("tooltip.ringo_terraria_core.restoring_mana",
                String.format("%.1f", manaPercent)
        ).m_130940_(ChatFormatting.BLUE));
    }
}
