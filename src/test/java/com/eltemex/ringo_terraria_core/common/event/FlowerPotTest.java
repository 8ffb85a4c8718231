/*
 * For each listed herb, mushroom and sapling, using a vanilla flower pot while holding the plant
 * must turn the pot into the matching potted block and use up the held item. The pairs sit in one
 * map and are tried in turn on the same position.
 */
package com.eltemex.ringo_terraria_core.common.event;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class FlowerPotTest {

    @Test
    void herbsMushroomsAndSaplingsGoIntoTheVanillaFlowerPot() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        BlockPos pos = new BlockPos(0, 64, 2);
        Map<RegistryObject<Block>, RegistryObject<Block>> pots = Map.ofEntries(
                Map.entry(RCBlocks.DAYBLOOM, RCBlocks.POTTED_DAYBLOOM),
                Map.entry(RCBlocks.DEATHWEED, RCBlocks.POTTED_DEATHWEED),
                Map.entry(RCBlocks.BLINKROOT, RCBlocks.POTTED_BLINKROOT),
                Map.entry(RCBlocks.MOONGLOW, RCBlocks.POTTED_MOONGLOW),
                Map.entry(RCBlocks.FIREBLOSSOM, RCBlocks.POTTED_FIREBLOSSOM),
                Map.entry(RCBlocks.WATERLEAF, RCBlocks.POTTED_WATERLEAF),
                Map.entry(RCBlocks.SHIVERTHORN, RCBlocks.POTTED_SHIVERTHORN),
                Map.entry(RCBlocks.MUSHROOM, RCBlocks.POTTED_MUSHROOM),
                Map.entry(RCBlocks.VILE_MUSHROOM, RCBlocks.POTTED_VILE_MUSHROOM),
                Map.entry(RCBlocks.VICIOUS_MUSHROOM, RCBlocks.POTTED_VICIOUS_MUSHROOM),
                Map.entry(RCBlocks.GLOWING_MUSHROOM, RCBlocks.POTTED_GLOWING_MUSHROOM),
                Map.entry(RCBlocks.EBONWOOD.leavesBlocks().sapling(), RCBlocks.EBONWOOD.leavesBlocks().pottedSapling()),
                Map.entry(RCBlocks.SHADEWOOD.leavesBlocks().sapling(), RCBlocks.SHADEWOOD.leavesBlocks().pottedSapling()));
        // Map.ofEntries gives no iteration order, so each pass first puts back an empty pot, and
        // no pair depends on the one checked before it.
        pots.forEach((plant, potted) -> {
            level.m_46597_(pos, Blocks.f_50276_.m_49966_());
            // A fresh one-item stack each pass, so an empty hand afterwards shows that exactly
            // that plant was consumed.
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(plant.get()));
            Blocks.f_50276_.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
            // The plant's registry id is the failure message, naming the pair that broke.
            assertSame(potted.get(), level.m_8055_(pos).m_60734_(), plant.getId().toString());
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        });
    }
}
