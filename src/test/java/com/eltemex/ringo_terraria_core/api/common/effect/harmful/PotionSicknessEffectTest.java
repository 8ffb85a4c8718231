/*
 * Checks that Potion Sickness stops the use of an item whose id is bound into the BLOCKED_ITEMS
 * tag and puts that item on cooldown for as long as the sickness has left. Items outside the tag
 * are used as normal. The tag is bound to hold only the stick for this test, and the stick is
 * removed again in finally.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.harmful;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.tags.RCItemTags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class PotionSicknessEffectTest {

    @Test
    void aBlockedItemInUseIsStoppedAndCooledDownForTheRestOfTheSickness() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        // The tag is declared empty by RCItemTagGenerator; a data pack would fill it, as this does.
        ResourceLocation stick = new ResourceLocation("minecraft", "stick");
        RCItemTags.BLOCKED_ITEMS.bind(Set.of(stick));
        try {
            player.m_7292_(new MobEffectInstance(RCEffects.POTION_SICKNESS.get(), 300));
            // Items.f_42688_ is outside the tag, so its stack must stay the one in use and get no
            // cooldown.
            ItemStack free = new ItemStack(Items.f_42688_);
            player.m_21008_(InteractionHand.MAIN_HAND, free);
            player.m_6672_(InteractionHand.MAIN_HAND);
            player.m_8119_();
            assertSame(free, player.m_21211_());
            assertFalse(player.m_36335_().m_41519_(Items.f_42688_));

            // The stick is in the tag, so its use must be ended, leaving m_21211_ returning an
            // empty stack.
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
            player.m_6672_(InteractionHand.MAIN_HAND);
            player.m_8119_();
            assertTrue(player.m_21211_().m_41619_());
            // After one call the 300-tick sickness reports 298 left, and the stick's cooldown
            // entry must equal that same remaining count.
            int left = player.m_21124_(RCEffects.POTION_SICKNESS.get()).m_19557_();
            assertEquals(298, left);
            assertEquals(left, player.m_36335_().cooldowns.get(Items.f_42398_));
        } finally {
            RCItemTags.BLOCKED_ITEMS.values().remove(stick);
        }
    }
}
