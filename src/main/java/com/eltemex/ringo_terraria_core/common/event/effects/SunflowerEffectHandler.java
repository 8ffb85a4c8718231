/*
 * Tracks, for each level, the positions of one block type (Blocks.f_50355_) and gives nearby
 * players the HAPPY effect. Server placements and chunk loads add positions, and breaks remove a
 * position with its neighbours above and below. Every 20th tick of a server player, entries within
 * range that no longer hold the block are pruned. If any tracked position is still in range, a
 * 25-tick effect is applied. Because 25 ticks outlasts the 20-tick interval, the effect carries
 * over between checks while the player stays in range.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core")
public class SunflowerEffectHandler {

    /**
     * Only placements, breaks, chunk scans and the range check of a player tick add or remove
     * entries, so sunflowers the server never recorded grant nothing.
     */
    private static final Map<Level, Set<BlockPos>> SUNFLOWER_POSITIONS = new ConcurrentHashMap<>();
    /**
     * A check runs only when the player's f_19797_ counter is a multiple of this value.
     */
    private static final int CHECK_INTERVAL = 20;
    /**
     * This must stay longer than CHECK_INTERVAL, or the effect would lapse between checks.
     */
    private static final int EFFECT_DURATION = 25;

    /**
     * The range is a box around the player's block position: ±85 on the two horizontal axes and
     * ±62 vertically.
     */
    private static final int RANGE_HORIZONTAL = 85;
    private static final int RANGE_VERTICAL = 62;

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Client-side placements are ignored, so only server positions are ever recorded.
        if (event.getLevel().m_5776_()) return;

        if (event.getPlacedBlock().m_60713_(Blocks.f_50355_)) {
            Level level = (Level) event.getLevel();
            SUNFLOWER_POSITIONS
                    .computeIfAbsent(level, k -> new HashSet<>())
                    .add(event.getPos().m_7949_());
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // SERVER ONLY - nestarať sa o client-side
        if (event.getLevel().m_5776_()) return;

        if (event.getState().m_60713_(Blocks.f_50355_)) {
            Level level = (Level) event.getLevel();
            // The set is null when nothing was ever recorded for this level, and then the break is
            // ignored.
            Set<BlockPos> positions = SUNFLOWER_POSITIONS.get(level);
            if (positions != null) {
                positions.remove(event.getPos());
                positions.remove(event.getPos().m_7494_()); // Ak sa rozbil spodný kus
                positions.remove(event.getPos().m_7495_()); // Ak sa rozbil vrchný kus
            }
        }
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Client chunk loads never reach the scan.
        if (event.getLevel() instanceof ServerLevel level) {
            scanChunkForSunflowers(level, event.getChunk().m_7697_().f_45578_, event.getChunk().m_7697_().f_45579_);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        Level level = player.m_9236_();

        if (level.m_5776_()) return;
        // At most one check in CHECK_INTERVAL ticks, so the pruning and loop below stay cheap.
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;

        // Okamžitý návrat, ak nie sú známe žiadne slnečnice
        Set<BlockPos> sunflowers = SUNFLOWER_POSITIONS.get(level);
        if (sunflowers == null || sunflowers.isEmpty()) return;


        BlockPos playerPos = player.m_20183_();
        // A sunflower gone without a break event (explosion, piston, fire, fluid, command) is
        // dropped once a player comes in range.
        sunflowers.removeIf(pos -> isInRange(playerPos, pos) && !level.m_8055_(pos).m_60713_(Blocks.f_50355_));

        // The loop stops at the first position in range. Many tracked blocks nearby still mean one
        // effect application per check.
        for (BlockPos sunflowerPos : sunflowers) {
            if (isInRange(playerPos, sunflowerPos)) {
                player.m_7292_(new MobEffectInstance(RCEffects.HAPPY.get(), EFFECT_DURATION, 0, false, true, true));
                return; // Stačí nám jeden efekt, dohľadávanie končíme
            }
        }
    }

    /**
     * Example: a player at (0,64,0) and a block at (85,126,-85) give dx 85, dy 62 and dz 85, which
     * is in range. Moving the block to x = 86 puts it out of range.
     */
    private static boolean isInRange(BlockPos player, BlockPos sunflower) {
        int dx = Math.abs(player.m_123341_() - sunflower.m_123341_());
        int dy = Math.abs(player.m_123342_() - sunflower.m_123342_());
        int dz = Math.abs(player.m_123343_() - sunflower.m_123343_());

        return dx <= RANGE_HORIZONTAL && dz <= RANGE_HORIZONTAL && dy <= RANGE_VERTICAL;
    }

    /**
     * Reads every block state in the chunk's 16×16 columns, from m_141937_ up to just below
     * m_151558_. It creates the level's set even when nothing is found.
     */
    public static void scanChunkForSunflowers(ServerLevel level, int chunkX, int chunkZ) {
        Set<BlockPos> positions = SUNFLOWER_POSITIONS.computeIfAbsent(level, k -> new HashSet<>());

        // Shifting by 4 turns chunk 3 into block 48 and chunk −1 into block −16.
        int startX = chunkX << 4;
        int startZ = chunkZ << 4;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                    BlockPos pos = new BlockPos(startX + x, y, startZ + z);
                    if (level.m_8055_(pos).m_60713_(Blocks.f_50355_)) {
                        positions.add(pos.m_7949_());
                    }
                }
            }
        }
    }
}
