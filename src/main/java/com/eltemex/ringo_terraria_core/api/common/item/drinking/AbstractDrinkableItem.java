/*
 * Base for drinkable items that use the DRINK animation, one SoundEvents constant for both sound
 * getters and a fixed use time of 32. When a player finishes using the item on the server, it also
 * gives back the container from getEmptyContainer. Most of the class is tooltip helpers that
 * subclasses call from their own tooltip method. They append lines for an effect's name and MM:SS
 * duration, for instant effects, and for attribute modifiers with signed plain or percent values.
 * They also append extra lines from effects that implement the project's tooltip interfaces. The
 * helpers only append to the list they are given and keep no state.
 */
package com.eltemex.ringo_terraria_core.api.common.item.drinking;

import com.eltemex.ringo_terraria_core.api.common.attribute.IPercentageAttribute;
import com.eltemex.ringo_terraria_core.api.common.effect.IAdditionalTooltipEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.IAmplifierTooltipEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.ICustomTooltipEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.IIgnoreTooltipEffect;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public abstract class AbstractDrinkableItem extends Item {

    public AbstractDrinkableItem(Item.Properties properties) {
        super(properties);
    }

    /**
     * Container handed back after drinking. Returning null or an empty stack means nothing is
     * given. It is called once per finished use, on the server, for players.
     */
    @Nullable
    protected abstract ItemStack getEmptyContainer();

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    /**
     * Returns the same sound as m_6023_, so both sound lookups give one sound.
     */
    @Override
    public SoundEvent m_6061_() { return SoundEvents.f_11911_; }

    // 饮用时间
    @Override
    public int m_8105_(ItemStack stack) {
        // Fixed at 32 for any stack; a subclass must override this method to change it.
        return 32;
    }

    // 处理返回空瓶子的逻辑
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The inherited logic runs first, and its returned stack is passed back unchanged; the
        // container is handled afterwards.
        ItemStack result = super.m_5922_(stack, level, entity);
        // Only on the server side and only for players; other living entities get no container.
        if (!level.f_46443_ && entity instanceof Player player) {
            ItemStack emptyContainer = getEmptyContainer();
            if (emptyContainer != null && !emptyContainer.m_41619_()) {
                // If the inventory cannot take the container, it is dropped rather than discarded.
                if (!player.m_150109_().m_36054_(emptyContainer)) {
                    player.m_36176_(emptyContainer, false);
                }
            }
        }
        return result;
    }
    /**
     * 格式化持续时间（秒）为 MM:SS 格式
     */
    protected String formatDuration(int totalSeconds) {
        // Example: 125 seconds gives 2 minutes and 5 seconds, formatted as "02:05". Minutes are
        // not capped, so 6000 seconds gives "100:00".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 添加基础效果信息
     */
    protected void addBaseEffectInfo(List<Component> tooltip, MobEffect effect, int seconds) {
        String duration = formatDuration(seconds);
        // Harmful effects are shown in red; beneficial and neutral ones in blue.
        ChatFormatting formatting =
                effect.m_19483_() == MobEffectCategory.HARMFUL
                        ? ChatFormatting.RED
                        : ChatFormatting.BLUE;

        // The line is the effect's translated name followed by the duration text from the
        // effect_duration key, all in that color.
        tooltip.add(Component.m_237115_(effect.m_19481_())
                .m_7220_(Component.m_237110_("tooltip.ringo_terraria_core.effect_duration", duration))
                .m_130940_(formatting));
    }

    /**
     * 添加瞬间效果信息（用于 MobEffect.m_8093_() == true 的效果）
     */
    protected void addInstantEffectInfo(List<Component> tooltip, MobEffect effect) {
        ChatFormatting formatting =
                effect.m_19483_() == MobEffectCategory.HARMFUL
                        ? ChatFormatting.RED
                        : ChatFormatting.BLUE;

        // Only the colored name is added; there is no duration part.
        tooltip.add(Component.m_237115_(effect.m_19481_())
                .m_130940_(formatting));
    }

    /**
     * 添加属性修饰信息
     */
    protected void addAttributeModifiersInfo(MobEffect effect, List<Component> tooltip, int seconds) {
        // Effects with their own tooltip text skip the modifier listing, and addCustomEffectInfo
        // prints their lines instead.
        if (effect instanceof ICustomTooltipEffect) {
            return;
        }
        Map<Attribute, AttributeModifier> modifiers = effect.m_19485_();
        // Nothing is added, not even the header, when the effect has no modifiers. Because of
        // this, IAdditionalTooltipEffect lines are also skipped for such effects.
        if (modifiers.isEmpty()) return;

        // A blank line and then the purple on_apply header separate the modifier block from the
        // effect lines above.
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237115_("tooltip.ringo_terraria_core.on_apply")
                .m_130940_(ChatFormatting.DARK_PURPLE));

        modifiers.forEach((attribute, modifier) -> {
            // Each modifier becomes a blue line made of the attribute name, the separator and the
            // signed value.
            Component value = formatAttributeValueComponent(attribute, modifier.m_22218_(), modifier.m_22217_());

            tooltip.add(Component.m_237115_(attribute.m_22087_())
                    .m_7220_(Component.m_237115_("tooltip.ringo_terraria_core.attribute_separator"))
                    .m_7220_(value)
                    .m_130940_(ChatFormatting.BLUE));
        });
        // Extra lines from the effect come after all the modifier lines.
        if (effect instanceof IAdditionalTooltipEffect additional){
            additional.addTooltipInfo(tooltip, seconds);
        }
    }

    /**
     * 添加自定义效果信息（如果效果没有 IIgnoreTooltipEffect 接口）
     */
    protected void addCustomEffectInfo(List<Component> tooltip, MobEffect effect, int seconds) {
        // 如果实现了忽略接口，直接返回，不添加任何信息
        if (effect instanceof IIgnoreTooltipEffect) {
            return;
        }

        // 如果实现了自定义接口，添加自定义信息
        if (effect instanceof ICustomTooltipEffect customEffect) {
            // Adds the same blank line and header as the modifier block. The ignore check above
            // takes priority when an effect implements both interfaces.
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.ringo_terraria_core.on_apply")
                    .m_130940_(ChatFormatting.DARK_PURPLE));

            customEffect.addTooltipInfo(tooltip, seconds);
        }
    }

    /**
     * 添加等级效果值（不包含标题，由子类控制）
     */
    protected void addAmplifierEffectValue(List<Component> tooltip, MobEffect effect, int amplifier) {
        // Appends only what the effect supplies, with no header, so it sits directly under the
        // caller's instant effect line. Effects without the interface add nothing.
        if (effect instanceof IAmplifierTooltipEffect customEffect) {
            customEffect.addAmplifierTooltip(tooltip, amplifier);
        }
    }
    /**
     * Variant that also adds the blank line and on_apply header before the effect's amplifier
     * lines.
     */
    @Deprecated
    protected void addAmplifierEffectInfo(List<Component> tooltip, MobEffect effect, int amplifier) {
        if (effect instanceof IAmplifierTooltipEffect customEffect) {
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("tooltip.ringo_terraria_core.on_apply")
                    .m_130940_(ChatFormatting.DARK_PURPLE));

            customEffect.addAmplifierTooltip(tooltip, amplifier);
        }
    }

    /**
     * 格式化属性数值为 Component
     */
    protected Component formatAttributeValueComponent(Attribute attribute, double value, AttributeModifier.Operation operation) {
        // Sign and magnitude are split: the sign picks the translation key, and only the magnitude
        // is formatted.
        boolean isPositive = value > 0;
        double absValue = Math.abs(value);

        // 判断是否为百分比属性
        boolean isPercentage = attribute instanceof IPercentageAttribute;

        // An attribute without the percentage marker still counts as a percentage when its range
        // lies within -1 to 1 and the modifier uses ADDITION. For example, a 0.25 addition on a
        // 0..1 attribute formats 25 with the percent key.
        if (!isPercentage && attribute instanceof RangedAttribute rangedAttr) {
            isPercentage = rangedAttr.m_147362_() <= 1.0 &&
                    rangedAttr.m_147361_() >= -1.0 &&
                    operation == AttributeModifier.Operation.ADDITION;
        }

        String formattedValue;
        String translationKey;

        // 根据类型格式化数值
        if (isPercentage || operation == AttributeModifier.Operation.MULTIPLY_BASE
                || operation == AttributeModifier.Operation.MULTIPLY_TOTAL) {
            // 百分比格式
            formattedValue = ItemStack.f_41584_.format(absValue * 100.0);
            // Multiply operations are always shown as percentages, whatever the attribute; for
            // example, a 0.1 MULTIPLY_BASE formats 10 with the percent key.
            translationKey = isPositive
                    ? "tooltip.ringo_terraria_core.value_positive_percent"
                    : "tooltip.ringo_terraria_core.value_negative_percent";
        } else {
            // 普通数值格式
            formattedValue = ItemStack.f_41584_.format(absValue);
            // Plain values keep their own scale; for example, an addition of 4 on an attribute
            // ranging past 1 formats 4.
            translationKey = isPositive
                    ? "tooltip.ringo_terraria_core.value_positive"
                    : "tooltip.ringo_terraria_core.value_negative";
        }

        // 使用参数化翻译创建 Component
        return Component.m_237110_(translationKey, formattedValue);
    }
    /**
     * String-building variant with the same sign and percentage rules, but using literal signs and
     * a % suffix instead of translation keys.
     */
    @Deprecated
    protected String formatAttributeValue(Attribute attribute, double value, AttributeModifier.Operation operation) {
        String sign = value > 0 ? "+" : "-";
        double absValue = Math.abs(value);

        boolean isPercentage = attribute instanceof IPercentageAttribute;

        if (!isPercentage && attribute instanceof RangedAttribute rangedAttr) {
            isPercentage = rangedAttr.m_147362_() <= 1.0 &&
                    rangedAttr.m_147361_() >= -1.0 &&
                    operation == AttributeModifier.Operation.ADDITION;
        }

        if (isPercentage) {
            return sign + ItemStack.f_41584_.format(absValue * 100) + "%";
        }

        return switch (operation) {
            case ADDITION -> sign + ItemStack.f_41584_.format(absValue);
            case MULTIPLY_BASE, MULTIPLY_TOTAL -> sign + ItemStack.f_41584_.format(absValue * 100) + "%";
            default -> sign + absValue;
        };
    }
}
