/*
 * Tests using the herb bag item. On the server a use consumes one bag, gives herbs and seeds from
 * the mod's list and plays a sound, and when the inventory is full the loot ends up as item
 * entities in the level. A creative-flagged player keeps the bag, and on a client level nothing is
 * given. checkedCount sums stack sizes and fails on any item that is not a listed herb or its
 * seed, skipping empty stacks and the filler item.
 */
package com.eltemex.ringo_terraria_core.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class HerbBagItemTest {
    /**
     * These are bare herb names: checkedCount strips the mod prefix and any "_seed" before
     * matching against them.
     */
    private static final Set<String> HERBS = Set.of("daybloom", "deathweed", "moonglow", "waterleaf", "blinkroot", "fireblossom", "shiverthorn");

    @Test
    void usingTheBagOnTheServerGivesHerbsAndSeedsFromItsTableAndUsesOneBag() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        ItemStack bag = new ItemStack(RCItems.HERB_BAG.get(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, bag);

        use(level, player);
        // Three bags become two after one use.
        assertEquals(2, bag.m_41613_());
        // 2 to 4 rolls of 1 to 3 items each.
        int total = checkedCount(player.m_150109_().f_35974_);
        // The bounds follow the rolls: at least 2 × 1 = 2 and at most 4 × 3 = 12.
        assertTrue(total >= 2 && total <= 12, "items given: " + total);
        // The recorded sound must not be tied to the player who used the bag.
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_184214_ && s.player() != player));

        // A full inventory: the loot is dropped at the player instead. A creative player keeps the bag.
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(Items.f_42398_, 64));
        // This flag makes the player creative for the second use, so the count stays at 2.
        player.m_150110_().f_35937_ = true;
        use(level, player);
        assertEquals(2, bag.m_41613_());
        List<ItemStack> dropped = new ArrayList<>();
        level.entities.values().stream().filter(e -> e instanceof ItemEntity).forEach(e -> dropped.add(((ItemEntity) e).m_32055_()));
        // Every slot holds the filler item, which checkedCount skips, so only the dropped item
        // entities add up.
        assertTrue(checkedCount(dropped) >= 2);

        // On the client nothing is rolled.
        ServerPlayer other = TestHost.player(level, 0, 64, 0);
        other.m_21008_(InteractionHand.MAIN_HAND, bag);
        // A new ClientLevel makes the use run client-side, and the same stack, now 2, is left
        // unchanged.
        RCItems.HERB_BAG.get().m_7203_(new ClientLevel(Level.f_46428_), other, InteractionHand.MAIN_HAND);
        assertEquals(2, bag.m_41613_());
        assertEquals(0, checkedCount(other.m_150109_().f_35974_));
    }

    private static void use(ServerLevel level, ServerPlayer player) {
        // Looks up the item in the main hand and calls its use directly with the server level.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /** Counts the mod's herbs and seeds among the stacks; anything else (but sticks) fails. */
    private static int checkedCount(List<ItemStack> stacks) {
        int total = 0;
        for (ItemStack stack : stacks) {
            // The filler item is skipped because the full-inventory case fills every slot with it.
            if (stack.m_41619_() || stack.m_41720_() == Items.f_42398_) {
                continue;
            }
            String id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
            // substring(20) drops the 20-character "ringo_terraria_core:" prefix, so
            // "ringo_terraria_core:moonglow_seed" becomes "moonglow".
            assertTrue(id.startsWith("ringo_terraria_core:") && HERBS.contains(id.substring(20).replace("_seed", "")), id);
            total += stack.m_41613_();
        }
        return total;
    }
}
