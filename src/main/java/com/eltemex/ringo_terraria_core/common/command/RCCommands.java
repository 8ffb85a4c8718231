/*
 * Registers an operator-only /rtc command whose purify subcommand scans a cube of blocks around
 * the executing player and replaces each block that SpreadingHelper maps to a purified state.
 * onRegister runs on the command registration event and builds the tree. Both the bare and the
 * radius forms route into purify, which checks that the caller is a player, caps the scan volume,
 * walks the cube within the world's height range and reports how many blocks changed. That count
 * is also returned as the command result.
 */
package com.eltemex.ringo_terraria_core.common.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.eltemex.ringo_terraria_core.common.block.spreading.SpreadingHelper;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the /rtc command tree.
 * Currently provides:
 *   /rtc purify [radius]
 * All subcommands require permission level 2.
 */
@Mod.EventBusSubscriber(modid = "ringo_terraria_core")
public final class RCCommands {

    /**
     * The default side length is 2 × 28 + 1 = 57, and 57³ = 185,193 blocks, which is just under
     * MAX_BLOCKS_PER_CALL.
     */
    private static final int DEFAULT_RADIUS = 28;

    /**
     * The argument parser rejects radii outside 1 to 128 before purify runs, but the volume cap in
     * purify is the tighter limit.
     */
    private static final int MAX_RADIUS = 128;

    /** Hard cap to keep a misclick from freezing the server. */
    private static final int MAX_BLOCKS_PER_CALL = 200_000;

    /** Required permission level for the whole tree. */
    private static final int REQUIRED_PERMISSION = 2;

    /**
     * The class is only a holder for static registration and is never instantiated.
     */
    private RCCommands() {}

    @SubscribeEvent
    public static void onRegister(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        LiteralArgumentBuilder<CommandSourceStack> root =
                Commands.m_82127_("rtc")
                        .requires(src -> src.m_6761_(REQUIRED_PERMISSION));

        // Without an argument purify uses DEFAULT_RADIUS, and with one it uses the parsed integer.
        root.then(Commands.m_82127_("purify")
                .executes(ctx -> purify(ctx.getSource(), DEFAULT_RADIUS))
                .then(Commands.m_82129_("radius", IntegerArgumentType.integer(1, MAX_RADIUS))
                        .executes(ctx -> purify(ctx.getSource(),
                                IntegerArgumentType.getInteger(ctx, "radius")))));

        dispatcher.register(root);
    }

    private static int purify(CommandSourceStack source, int radius) {
        ServerPlayer player;
        try {
            // The lookup is wrapped so that any exception, such as one from a source that is not a
            // player, ends in an error message and a 0 result.
            player = source.m_81375_();
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("/rtc purify must be run by a player"));
            return 0;
        }

        ServerLevel level = source.m_81372_();
        BlockPos origin = player.m_20183_();

        // The side length is 2r + 1, computed as a long. Radius 29 gives 59³ = 205,379 and is
        // refused, so the largest accepted radius is 28 even though the argument allows up to 128.
        long volume = (2L * radius + 1L) * (2L * radius + 1L) * (2L * radius + 1L);
        if (volume > MAX_BLOCKS_PER_CALL) {
            source.m_81352_(Component.m_237113_(
                    "Radius " + radius + " would scan " + volume
                            + " blocks, exceeding the " + MAX_BLOCKS_PER_CALL
                            + " limit. Try a smaller radius."));
            return 0;
        }

        int minY = level.m_141937_();
        // The upper height bound is exclusive, hence the - 1.
        int maxY = level.m_151558_() - 1;

        int converted = 0;
        // One mutable position is reused for every lookup, so no new position object is created
        // per block.
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int dy = -radius; dy <= radius; dy++) {
            int y = origin.m_123342_() + dy;
            // Whole layers outside the height range are skipped, so near the floor or ceiling
            // fewer blocks than the computed volume are visited.
            if (y < minY || y > maxY) continue;
            for (int dx = -radius; dx <= radius; dx++) {
                int x = origin.m_123341_() + dx;
                for (int dz = -radius; dz <= radius; dz++) {
                    int z = origin.m_123343_() + dz;
                    cursor.m_122178_(x, y, z);
                    BlockState state = level.m_8055_(cursor);
                    BlockState purified = SpreadingHelper.getPurifiedState(state);
                    // A null result means the block has no purified form, and the block is left
                    // unchanged.
                    if (purified != null) {
                        // Flag 2 = send to clients, no block-update notifications to neighbours.
                        level.m_7731_(cursor, purified, 2);
                        converted++;
                    }
                }
            }
        }

        // The count is copied into an effectively final local so that the message lambda can
        // capture it.
        final int result = converted;
        // The true argument also lets the feedback be broadcast to other operators and logged.
        source.m_288197_(() -> Component.m_237113_(
                "Purified " + result + " block(s) within " + radius + " of you."), true);
        // The returned count becomes the command's result value, and it is 0 when nothing was
        // converted.
        return result;
    }
}
