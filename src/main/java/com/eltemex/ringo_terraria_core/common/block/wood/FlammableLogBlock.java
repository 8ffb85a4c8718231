/*
 * A rotated-pillar log block that reports itself flammable with fixed values and swaps to a
 * stripped block when an axe strips it. Pairs arrive as registry handles through addStrippingPair
 * during registration. resolveStrippingPairs must then run once those handles return blocks,
 * filling the block map that getToolModifiedState reads. Pairs added after that call stay out of
 * the map until it runs again.
 */
package com.eltemex.ringo_terraria_core.common.block.wood;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class FlammableLogBlock extends RotatedPillarBlock {

    /**
     * Keyed by registry handle, so adding the same log handle twice keeps only the last stripped
     * handle.
     */
    private static final Map<RegistryObject<Block>, RegistryObject<Block>> STRIPPING_PAIRS = new HashMap<>();
    private static final Map<Block, Block> STRIPPED_MAP = Maps.newHashMap();

    /**
     * True for stripped variants, which are never stripped further even if the map had an entry
     * for them.
     */
    private final boolean stripped;

    public FlammableLogBlock(BlockBehaviour.Properties props, boolean stripped) {
        super(props);
        this.stripped = stripped;
    }

    public static void addStrippingPair(RegistryObject<Block> log, RegistryObject<Block> stripped) {
        STRIPPING_PAIRS.put(log, stripped);
    }

    // Turns the stored registry object pairs into a direct log -> stripped block lookup.
    public static void resolveStrippingPairs() {
        STRIPPING_PAIRS.forEach((logObj, strippedObj) -> {
            Block log = logObj.get();
            Block stripped = strippedObj.get();
            // A pair is skipped when either side returns null, which leaves that log unstrippable.
            if (log != null && stripped != null) {
                STRIPPED_MAP.put(log, stripped);
            }
        });
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 5;
    }

    @Override
    @Nullable
    public BlockState getToolModifiedState(BlockState state, UseOnContext ctx, ToolAction action, boolean simulate) {
        if (action == ToolActions.AXE_STRIP && !this.stripped) {
            Block stripped = STRIPPED_MAP.get(state.m_60734_());
            if (stripped != null) {
                // The result is stripped.m_49966_() with the f_55923_ value read from the original
                // state set on it, so that property carries over to the stripped block.
                return stripped.m_49966_()
                        .m_61124_(f_55923_, state.m_61143_(f_55923_));
            }
        }
        // Other tool actions, stripped blocks and logs without a map entry fall back to the parent
        // behaviour.
        return super.getToolModifiedState(state, ctx, action, simulate);
    }
}
