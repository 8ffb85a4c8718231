/*
 * Checks the drinking items TerrariaPotionItem and InstantEffectPotionItem through two small
 * subclasses that return a stick as their empty container. Finishing a drink must apply the
 * effects, shrink the stack and give back the container. The tooltip must list the effect, its
 * duration and its attribute changes as translation keys. drink puts a stack of two in the main
 * hand, starts using it and then calls the item's m_5922_ directly. tooltip flattens each line to
 * a string through text.
 */
package com.eltemex.ringo_terraria_core.api.common.item.drinking;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class DrinkableItemTest {

    /** Drinks as an add-on mod would declare them, handing back a stick as their empty bottle. */
    static class Potion extends TerrariaPotionItem {
        /**
         * seconds is the duration in seconds; 480 is expected to become 480 × 20 ticks.
         */
        Potion(Supplier<MobEffect> effect, int seconds, int amplifier) {
            super(new Item.Properties(), effect, seconds, amplifier);
        }

        @Override
        protected ItemStack getEmptyContainer() {
            return new ItemStack(Items.f_42398_);
        }
    }

    static class Flask extends InstantEffectPotionItem {
        /**
         * foods are extra timed effects given along with the instant one, as the WELL_FED entry
         * below shows.
         */
        Flask(Supplier<MobEffect> effect, int amplifier, EffectEntry... foods) {
            super(new Item.Properties(), effect, amplifier, foods);
        }

        @Override
        protected ItemStack getEmptyContainer() {
            return new ItemStack(Items.f_42398_);
        }
    }

    /** Drinking to the end, as the host finishes an item's use. */
    private static ItemStack drink(ServerPlayer player, Item item) {
        // A count of 2 lets the test see the returned stack shrink to 1 instead of becoming empty.
        ItemStack stack = new ItemStack(item, 2);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_6672_(InteractionHand.MAIN_HAND);
        return item.m_5922_(stack, player.m_9236_(), player);
    }

    /**
     * Each component must be a MutableComponent, or the cast throws; the text comes first, then
     * the arguments in brackets if there are any, then each sibling after a space. For example,
     * the duration line becomes the effect key, then the duration key followed by [08:00].
     */
    private static String text(Component component) {
        MutableComponent c = (MutableComponent) component;
        StringBuilder out = new StringBuilder(c.text);
        if (c.args != null && c.args.length > 0) out.append(Arrays.toString(c.args));
        c.siblings.forEach(s -> out.append(' ').append(text(s)));
        return out.toString();
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // The tooltip is built for a fresh one-item stack, with a null level and a flag supplier
        // that returns false.
        item.m_7373_(new ItemStack(item), null, lines, () -> false);
        return lines.stream().map(DrinkableItemTest::text).toList();
    }

    @Test
    void drinksGiveTheirEffectsAndBottleAndListThem() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        Potion swiftness = new Potion(RCEffects.SWIFTNESS, 480, 0);
        // 480 seconds appear as 08:00 in the tooltip, and the movement speed line shows 25
        // percent.
        assertEquals(1, drink(player, swiftness).m_41613_());
        assertEquals(480 * 20, player.m_21124_(RCEffects.SWIFTNESS.get()).m_19557_());
        assertSame(Items.f_42398_, player.m_150109_().f_35974_.get(0).m_41720_());
        assertEquals(List.of("effect.ringo_terraria_core.swiftness tooltip.ringo_terraria_core.effect_duration[08:00]", "",
                "tooltip.ringo_terraria_core.on_apply",
                "attribute.name.generic.movement_speed tooltip.ringo_terraria_core.attribute_separator tooltip.ringo_terraria_core.value_positive_percent[25]"),
                tooltip(swiftness));

        player.m_21153_(1.0F);
        // Amplifier 4 is level 5 and heals 5, from 1 to 6 with the default divisor; the second
        // returned stick stacks with the first in slot 0, giving a count of 2.
        drink(player, new Potion(RCEffects.RESTORING_HEALTH, 1, 4));
        assertEquals(6.0F, player.m_21223_());
        assertEquals(2, player.m_150109_().f_35974_.get(0).m_41613_());

        player.m_21153_(1.0F);
        // Amplifier 9 is level 10, so health goes from 1 to 11 and the tooltip shows 10.0; the
        // WELL_FED entry gives 90 seconds, which is 1800 ticks and appears as 01:30.
        Flask flask = new Flask(RCEffects.RESTORING_HEALTH, 9, new InstantEffectPotionItem.EffectEntry(RCEffects.WELL_FED, 90));
        drink(player, flask);
        assertEquals(11.0F, player.m_21223_());
        assertEquals(90 * 20, player.m_21124_(RCEffects.WELL_FED.get()).m_19557_());
        List<String> lines = tooltip(flask);
        assertEquals(List.of("effect.ringo_terraria_core.restoring_health", "tooltip.ringo_terraria_core.restoring_health[10.0]",
                "effect.ringo_terraria_core.well_fed tooltip.ringo_terraria_core.effect_duration[01:30]", "",
                "tooltip.ringo_terraria_core.on_apply"), lines.subList(0, 5));
        // The WELL_FED attribute lines are checked only by their endings: a flat 2 and a 2
        // percent.
        assertTrue(lines.get(5).endsWith("value_positive[2]"), lines.get(5));
        assertTrue(lines.get(6).endsWith("value_positive_percent[2]"), lines.get(6));
    }
}
