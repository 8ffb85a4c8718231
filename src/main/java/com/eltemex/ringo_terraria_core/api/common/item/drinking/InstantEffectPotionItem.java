/*
 * Potion item pairing one instant effect with any number of timed effects. The instant effect is
 * fired directly when a player finishes drinking on the server. The timed effects are applied
 * through the item's food properties. The constructor packs the timed entries into those food
 * properties and also keeps them for the tooltip. The tooltip lists the instant effect and its
 * amplifier lines, then each timed effect with its duration, then their modifier blocks. The empty
 * bottle comes from the subclass's getEmptyContainer.
 */
package com.eltemex.ringo_terraria_core.api.common.item.drinking;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class InstantEffectPotionItem extends AbstractDrinkableItem {

    private final Supplier<MobEffect> instantEffect;
    private final int amplifier;
    private final List<EffectEntry> foodEffects;

    /**
     * A timed effect given in seconds; the two-argument form uses amplifier 0.
     */
    public record EffectEntry(Supplier<MobEffect> effect, int seconds, int amplifier) {
        public EffectEntry(Supplier<MobEffect> effect, int seconds) {
            this(effect, seconds, 0);
        }
    }

    public InstantEffectPotionItem(Item.Properties properties, Supplier<MobEffect> instantEffect, int amplifier, EffectEntry... foodEffects) {
        // Adds m_41487_(16) and food properties built from the entries. The entries' suppliers are
        // read only when an effect instance is created, not here.
        super(properties
                .m_41487_(16)
                .m_41489_(buildFood(foodEffects)));
        this.instantEffect = instantEffect;
        this.amplifier = amplifier;
        // List.of keeps an unmodifiable copy of the entries and rejects null entries.
        this.foodEffects = List.of(foodEffects);
    }

    private static FoodProperties buildFood(EffectEntry[] effects) {
        // Each entry gets probability 1.0, so every listed effect applies on every drink. Seconds
        // become ticks at 20 per second; for example, 30 seconds gives 600.
        FoodProperties.Builder builder = new FoodProperties.Builder().m_38765_();
        for (EffectEntry entry : effects) {
            builder.effect(
                    () -> new MobEffectInstance(entry.effect().get(), entry.seconds() * 20, entry.amplifier()),
                    1.0f
            );
        }
        return builder.m_38767_();
    }

    public MobEffect getInstantEffect() {
        return instantEffect.get();
    }

    public int getAmplifier() {
        return amplifier;
    }

    public List<EffectEntry> getFoodEffects() {
        return foodEffects;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        MobEffect effect = instantEffect.get();
        // A null instant effect ends the tooltip with nothing added.
        if (effect == null) {
            return;
        }

        addInstantEffectInfo(tooltip, effect);
        addAmplifierEffectValue(tooltip, effect, amplifier);

        // Two passes keep all name and duration lines together before the modifier blocks, instead
        // of interleaving them per effect.
        for (EffectEntry entry : foodEffects) {
            MobEffect foodEffect = entry.effect().get();
            if (foodEffect != null) {
                addBaseEffectInfo(tooltip, foodEffect, entry.seconds());
            }
        }

        for (EffectEntry entry : foodEffects) {
            MobEffect foodEffect = entry.effect().get();
            if (foodEffect != null) {
                addAttributeModifiersInfo(foodEffect, tooltip, entry.seconds());
            }
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            MobEffect effect = instantEffect.get();
            // The effect fires here only if m_8093_ returns true. The player is passed as source,
            // indirect source and target, together with the amplifier and a 1.0 factor.
            if (effect != null && effect.m_8093_()) {
                effect.m_19461_(player, player, player, amplifier, 1.0D);
            }
        }
        // The super call runs afterwards; it does the food handling that applies the timed effects
        // and hands out the empty container.
        return super.m_5922_(stack, level, entity);
    }
}
