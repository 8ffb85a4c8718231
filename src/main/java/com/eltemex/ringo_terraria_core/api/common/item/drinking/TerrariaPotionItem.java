/*
 * Potion item for a single effect, given with a duration in seconds and an amplifier that defaults
 * to 0. The effect is always added through the item's food properties. If it reports itself
 * instant, it is also fired directly when a player finishes drinking on the server. The tooltip
 * shows the instant or the timed layout to match.
 */
package com.eltemex.ringo_terraria_core.api.common.item.drinking;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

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

public abstract class TerrariaPotionItem extends AbstractDrinkableItem {

    private final Supplier<MobEffect> effectSupplier;
    private final int seconds;
    private final int amplifier;

    public MobEffect getEffect() {
        return effectSupplier.get();
    }

    public int getAmplifier()
    {
        return amplifier;
    }

    public int getSeconds() {
        return seconds;
    }

    public TerrariaPotionItem(Item.Properties properties, Supplier<MobEffect> effectSupplier, int seconds) {
        this(properties, effectSupplier, seconds, 0);
    }

    public TerrariaPotionItem(Item.Properties properties, Supplier<MobEffect> effectSupplier, int seconds, int amplifier) {
        // The food lambda reads the supplier only when an instance is made, and applies it with
        // probability 1.0.
        super(properties
                .m_41487_(16)
                .m_41489_(new FoodProperties.Builder()
                        .effect(() -> createInstance(effectSupplier.get(), seconds , amplifier), 1.0f)
                        .m_38765_()
                        .m_38767_()));
        this.effectSupplier = effectSupplier;
        this.seconds = seconds;
        this.amplifier = amplifier;
    }

    // 创建效果实例
    private static MobEffectInstance createInstance(MobEffect effect, int seconds, int amplifier) {
        // The effect registered as RCEffects.INVISIBILITY gets its ambient, particle and icon
        // flags all false, so it shows no particles or icon. Other effects use the default
        // constructor. Duration is seconds times 20 ticks; for example, 45 seconds gives 900.
        if (effect == RCEffects.INVISIBILITY.get()){
            return new MobEffectInstance(effect, seconds * 20, amplifier,  false, false, false);
        }
        return new MobEffectInstance(effect, seconds * 20, amplifier);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        MobEffect effect = effectSupplier.get();
        // Nothing is added when the supplier yields null.
        if (effect == null) return;

        // Instant effects show their name and amplifier lines; timed ones show name and duration,
        // then modifiers, then custom lines.
        if (effect.m_8093_()) {
            addInstantEffectInfo(tooltip, effect);
            addAmplifierEffectValue(tooltip, effect, amplifier);
        } else {
            addBaseEffectInfo(tooltip, effect, seconds);
            addAttributeModifiersInfo(effect,tooltip, seconds);
            addCustomEffectInfo(tooltip, effect, seconds);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            MobEffect effect = effectSupplier.get();
            // Instant effects are fired with the player as source and target. The super call then
            // applies the food-property effect and gives the container.
            if (effect.m_8093_()) {
                effect.m_19461_(player, player, player, amplifier, 1.0D);
            }
        }
        return super.m_5922_(stack, level, entity);
    }
}
