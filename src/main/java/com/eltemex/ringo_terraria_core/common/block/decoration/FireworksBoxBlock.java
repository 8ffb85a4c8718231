/*
 * Keeps one boolean block state, ACTIVE, which is false in the default state and flips each time a
 * player interacts with the block while the level is not client-side. Each placed block gets its
 * own FireworksBoxBlockEntity. The ticker hook passes ticks to that entity's serverTick, with the
 * tick level cast to ServerLevel.
 */
package com.eltemex.ringo_terraria_core.common.block.decoration;

import com.eltemex.ringo_terraria_core.common.blockentity.FireworksBoxBlockEntity;
import com.eltemex.ringo_terraria_core.core.registry.RCBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A box that launches fireworks while ACTIVE (toggled by using it) or powered by redstone. The
 * launching itself is done by FireworksBoxBlockEntity on the server.
 */
public class FireworksBoxBlock extends Block implements EntityBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    public FireworksBoxBlock(Properties properties) {
        super(properties);
        // Setting ACTIVE on the default state only works because m_7926_ adds the property to this
        // block's state definition.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ACTIVE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVE);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The server flips the state; the client only reports success.
        if (!level.f_46443_) {
            // The new state stores the negation of the current ACTIVE value, so each interaction
            // toggles it: false becomes true and true becomes false.
            level.m_7731_(pos, state.m_61124_(ACTIVE, !state.m_61143_(ACTIVE)), 3);
        }
        // The same client flag that gates the toggle is passed here, so the result is chosen by
        // which side handled the interaction.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FireworksBoxBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the server ticks, and only the fireworks box type.
        if (level.f_46443_ || type != RCBlockEntities.FIREWORKS_BOX.get()) {
            // Returning null gives no ticker to a client-side level or to any other block entity
            // type. The type check is also what makes the cast in the lambda below hold.
            return null;
        }
        // Both casts rest on the check above: the level is not client-side, and the type is
        // FIREWORKS_BOX, whose factory builds FireworksBoxBlockEntity.
        return (tickLevel, pos, tickState, blockEntity) ->
                ((FireworksBoxBlockEntity) blockEntity).serverTick((ServerLevel) tickLevel, pos, tickState);
    }
}
