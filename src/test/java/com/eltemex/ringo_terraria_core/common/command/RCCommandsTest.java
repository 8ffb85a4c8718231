/*
 * Runs the rtc purify command through the command dispatcher from different sources. Six evil
 * blocks are placed within 3 blocks of an operator player near the origin and one block just
 * beyond that. The test then checks the count each run returns, the restored states, the last
 * message recorded in the source, the radius limits, and the permission and player requirements.
 */
package com.eltemex.ringo_terraria_core.common.command;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class RCCommandsTest {

    private static int run(CommandSourceStack source, String command) throws CommandSyntaxException {
        return StandInLauncher.commands.execute(command, source);
    }

    private static String last(List<Component> messages) {
        return messages.get(messages.size() - 1).getString();
    }

    @Test
    void purifyTurnsEvilBlocksAroundTheOperatorBackIntoCleanOnes() throws CommandSyntaxException {
        ServerLevel level = TestHost.overworld();
        ServerPlayer player = TestHost.player(level, 0.5, 64, 0.5);
        // Permission level 2; the same player at level 1 is refused further down.
        CommandSourceStack op = new CommandSourceStack(player, level, 2);
        Map<BlockPos, Block[]> blocks = Map.of(
                new BlockPos(3, 61, -3), new Block[] {RCBlocks.CRIMSON_GRASS.get(), Blocks.f_50440_},
                new BlockPos(0, 63, 0), new Block[] {RCBlocks.EBONSTONE.get(), Blocks.f_50069_},
                new BlockPos(-3, 67, 3), new Block[] {RCBlocks.EBONWOOD.woodBlocks().log().get(), Blocks.f_49999_},
                new BlockPos(1, 64, 2), new Block[] {RCBlocks.SHADEWOOD.leavesBlocks().leaves().get(), Blocks.f_50050_},
                new BlockPos(2, 65, 1), new Block[] {RCBlocks.RED_ICE.get(), Blocks.f_50126_},
                new BlockPos(-1, 62, 0), new Block[] {RCBlocks.CRIMSANDSTONE.get(), Blocks.f_50062_});
        blocks.forEach((pos, pair) -> level.m_46597_(pos, pair[0].m_49966_()));
        // x = 4 is one block past radius 3 from the player's block at x = 0.
        BlockPos far = new BlockPos(4, 64, 0);
        level.m_46597_(far, RCBlocks.EBONSAND.get().m_49966_());

        // The command returns the number of blocks it converted.
        assertEquals(6, run(op, "rtc purify 3"));
        blocks.forEach((pos, pair) -> assertSame(pair[1].m_49966_(), level.m_8055_(pos), pos.toString()));
        assertEquals("Purified 6 block(s) within 3 of you.", last(op.successes));
        assertSame(RCBlocks.EBONSAND.get(), level.m_8055_(far).m_60734_());

        // 29 scans 59³ blocks, over the cap; the default, 28, is the largest allowed.
        assertEquals(0, run(op, "rtc purify 29"));
        assertSame(RCBlocks.EBONSAND.get(), level.m_8055_(far).m_60734_());
        // With no argument the default radius of 28 reaches x = 4, and only the far ebonsand is
        // left to convert, so the count is 1.
        assertEquals(1, run(op, "rtc purify"));
        assertSame(Blocks.f_49992_, level.m_8055_(far).m_60734_());

        // Radii of 0 and 129 are rejected when the command is parsed, unlike 29, which parses and
        // returns 0.
        assertThrows(CommandSyntaxException.class, () -> run(op, "rtc purify 0"));
        assertThrows(CommandSyntaxException.class, () -> run(op, "rtc purify 129"));
        // A source with permission level 1 cannot use the command at all.
        assertThrows(CommandSyntaxException.class, () -> run(new CommandSourceStack(player, level, 1), "rtc purify 3"));
        // A source with no entity gets 0 back and a failure message instead of a scan.
        CommandSourceStack console = new CommandSourceStack(null, level, 4);
        assertEquals(0, run(console, "rtc purify 3"));
        assertEquals("/rtc purify must be run by a player", last(console.failures));
    }
}
