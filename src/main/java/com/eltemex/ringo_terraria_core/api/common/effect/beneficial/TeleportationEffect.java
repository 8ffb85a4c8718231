/*
 * Instant beneficial effect that, on the server, moves a player to a random spot within a
 * configured number of chunks of where they stand. The instant-apply method picks a target chunk
 * and passes it to findSafePositionInChunk, which samples random columns and hands each to
 * findSafePosition, which scans that column using isSafePosition and isDangerousBlock. If the
 * target chunk and its eight neighbours give nothing, findSurfacePosition supplies an unchecked
 * surface spot instead. Targets that are not server players are left untouched.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class TeleportationEffect extends InstantenousMobEffect {
    
    public TeleportationEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.TELEPORTATION.getRGB());
    }
    
    /**
     * Runs once when the instant effect lands; source, indirect source, amplifier and health are
     * never read, so every level of the effect jumps within the same range.
     */
    @Override
    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {

        // Client-side calls stop here, and the cast to ServerLevel below relies on this check.
        if (target.m_9236_().f_46443_) return;

        if (target instanceof ServerPlayer player) {
            ServerLevel level = (ServerLevel) player.m_9236_();

            int chunkRadius = RCEffectsConfig.teleportationChunkRadius;
            
            ChunkPos currentChunk = player.m_146902_();

            // Each offset is drawn inclusively from -chunkRadius to chunkRadius; with a radius of
            // 3 the target is one of the 7 × 7 chunks centred on the player's own chunk, which can
            // include that chunk itself.
            int chunkOffsetX = level.f_46441_.m_216332_(-chunkRadius, chunkRadius);
            int chunkOffsetZ = level.f_46441_.m_216332_(-chunkRadius, chunkRadius);
            
            int targetChunkX = currentChunk.f_45578_ + chunkOffsetX;
            int targetChunkZ = currentChunk.f_45579_ + chunkOffsetZ;

            // Chunk coordinates are held to ±1,875,000, which is ±30,000,000 in block coordinates
            // (1,875,000 × 16).
            targetChunkX = Mth.m_14045_(targetChunkX, -1875000, 1875000);
            targetChunkZ = Mth.m_14045_(targetChunkZ, -1875000, 1875000);
            
            // Null means the chunk is not loaded yet; the call below is made only to load it, and
            // its return value is dropped.
            LevelChunk chunk = level.m_7726_().m_7131_(targetChunkX, targetChunkZ);
            if (chunk == null) {
                level.m_6325_(targetChunkX, targetChunkZ);
            }

            BlockPos safePos = findSafePositionInChunk(level, targetChunkX, targetChunkZ);
            if (safePos == null) {
                // Fallback order is the four side neighbours, then the four diagonals; the first
                // neighbour that yields a spot wins, and each one costs up to 16 more column
                // scans.
                int[][] neighbors = {{1,0}, {-1,0}, {0,1}, {0,-1}, {1,1}, {-1,-1}, {1,-1}, {-1,1}};
                for (int[] offset : neighbors) {
                    safePos = findSafePositionInChunk(level, targetChunkX + offset[0], targetChunkZ + offset[1]);
                    if (safePos != null) break;
                }
            }

            // Last resort: a random column of the target chunk, placed on its heightmap surface
            // without any safety test, so safePos is never null from here on.
            if (safePos == null) {
                int worldX = (targetChunkX << 4) + level.f_46441_.m_188503_(16);
                int worldZ = (targetChunkZ << 4) + level.f_46441_.m_188503_(16);
                safePos = findSurfacePosition(level, worldX, worldZ);
            }

            // Sound and particles play at the departure point before the move and again at the
            // arrival point after it.
            level.m_5594_(null, player.m_20183_(), RCSounds.TELEPORTATION.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            level.m_8767_(ParticleTypes.f_123760_, 
                player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                50, 0.5, 1.0, 0.5, 0.1);

            // Adding 0.5 centres the player in the block column; Y is the feet block that was
            // found.
            player.m_6021_(safePos.m_123341_() + 0.5, safePos.m_123342_(), safePos.m_123343_() + 0.5);

            // Velocity and fall distance are cleared so momentum or a fall in progress does not
            // carry over to the destination.
            player.m_20256_(Vec3.f_82478_);
            player.f_19789_ = 0;

            level.m_5594_(null, safePos, RCSounds.TELEPORTATION.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            level.m_8767_(ParticleTypes.f_123760_, 
                safePos.m_123341_() + 0.5, safePos.m_123342_() + 1.0, safePos.m_123343_() + 0.5,
                50, 0.5, 1.0, 0.5, 0.1);
        }
    }

    @Nullable
    private BlockPos findSafePositionInChunk(ServerLevel level, int chunkX, int chunkZ) {
        LevelChunk chunk = level.m_7726_().m_7131_(chunkX, chunkZ);
        if (chunk == null) {
            level.m_6325_(chunkX, chunkZ);
        }

        // Up to 16 random columns are tried per chunk, and a column is rejected only after its
        // whole height has been scanned, so a chunk with no valid spot can cost many block reads.
        for (int attempt = 0; attempt < 16; attempt++) {
            int localX = level.f_46441_.m_188503_(16);
            int localZ = level.f_46441_.m_188503_(16);
            int worldX = (chunkX << 4) + localX;
            int worldZ = (chunkZ << 4) + localZ;
            
            BlockPos safePos = findSafePosition(level, worldX, worldZ);
            if (safePos != null) return safePos;
        }

        return null;
    }
    
    @Nullable
    private BlockPos findSafePosition(ServerLevel level, int x, int z) {
        // minY keeps the block below the feet inside the world and maxY keeps the head block
        // inside it: with a build range from -64 up to 320, minY is -63 and maxY is 318, so the
        // head sits at 319.
        int minY = level.m_141937_() + 1;
        int maxY = level.m_151558_() - 2;

        // The heightmap gives the first Y above the top motion-blocking block while ignoring
        // leaves, so a tree canopy does not count as ground; the result is clamped into the range
        // above.
        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

        surfaceY = Mth.m_14045_(surfaceY, minY, maxY);

        BlockPos surfacePos = new BlockPos(x, surfaceY, z);
        if (isSafePosition(level, surfacePos)) return surfacePos;
        
        // The column below the surface is scanned before the column above it, so a cave floor
        // beneath the surface wins over a ledge higher up.
        for (int y = surfaceY - 1; y >= minY; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            if (isSafePosition(level, pos)) return pos;
        }

        for (int y = surfaceY + 1; y <= maxY; y++) {
            BlockPos pos = new BlockPos(x, y, z);
            if (isSafePosition(level, pos)) return pos;
        }

        return null;
    }

    @Nullable
    private BlockPos findSurfacePosition(ServerLevel level, int x, int z) {
        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, x, z);

        surfaceY = Mth.m_14045_(surfaceY, level.m_141937_() + 1, level.m_151558_() - 2);
        return new BlockPos(x, surfaceY, z);
    }
    
    /**
     * A spot passes only if the block below has a sturdy upward face, the feet and head blocks
     * hold no fluid and have empty collision shapes, and none of the three blocks counts as
     * dangerous.
     */
    private boolean isSafePosition(ServerLevel level, BlockPos pos) {
        BlockState belowState = level.m_8055_(pos.m_7495_());
        BlockState feetState = level.m_8055_(pos);
        BlockState headState = level.m_8055_(pos.m_7494_());

        if (!belowState.m_60783_(level, pos.m_7495_(), Direction.UP)) return false;

        if (!level.m_6425_(pos).m_76178_() || !level.m_6425_(pos.m_7494_()).m_76178_()) return false;

        if (!feetState.m_60812_(level, pos).m_83281_() || !headState.m_60812_(level, pos.m_7494_()).m_83281_()) return false;

        if (isDangerousBlock(belowState) || isDangerousBlock(feetState) || isDangerousBlock(headState)) return false;
        
        return true;
    }
    
    /**
     * True for any block in either of the two tags or equal to one of the five listed blocks.
     */
    private boolean isDangerousBlock(BlockState state) {
        return state.m_204336_(BlockTags.f_13087_) ||
               state.m_204336_(BlockTags.f_13076_) ||
               state.m_60713_(Blocks.f_50128_) ||
               state.m_60713_(Blocks.f_50450_) ||
               state.m_60713_(Blocks.f_50685_) ||
               state.m_60713_(Blocks.f_50070_) ||
               state.m_60713_(Blocks.f_152588_);
    }
}
