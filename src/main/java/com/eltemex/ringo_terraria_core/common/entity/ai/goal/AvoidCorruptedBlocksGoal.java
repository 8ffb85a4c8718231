package com.eltemex.ringo_terraria_core.common.entity.ai.goal;

import com.eltemex.ringo_terraria_core.core.tags.RCBlockTags;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Goal: mobs flee from blocks tagged EVIL_BLOCKS.
 * <ul>
 *   <li>Scans a horizontal/vertical radius around the mob for evil blocks.</li>
 *   <li>Picks a random escape target up to 16 blocks away, pointing away from the nearest evil block.</li>
 *   <li>Starts a path to that target when the goal starts.</li>
 *   <li>Stops as soon as the mob's navigation is done.</li>
 * </ul>
 */
public class AvoidCorruptedBlocksGoal extends Goal {

    private final PathfinderMob mob;
    private final double speedModifier;
    private final int detectionRadius;
    private final int verticalRadius;

    @Nullable
    private Vec3 escapeTarget;
    @Nullable
    private BlockPos nearestEvilBlock;

    /**
     * @param mob             the mob performing the avoidance
     * @param speedModifier   movement speed multiplier while fleeing (e.g. 1.2 = 20% faster)
     * @param detectionRadius horizontal block radius to scan for evil blocks
     */
    public AvoidCorruptedBlocksGoal(PathfinderMob mob, double speedModifier, int detectionRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.detectionRadius = detectionRadius;
        // The vertical scan range is fixed at 4 whatever the horizontal radius is, so every scan
        // covers 9 layers.
        this.verticalRadius = 4;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Scan for evil blocks nearby each time the mob decides whether to start this goal
        nearestEvilBlock = findNearestEvilBlock();
        if (nearestEvilBlock == null) {
            return false;
        }
        // Pick a point that is *away* from the evil block
        Vec3 blockCenter = Vec3.m_82512_(nearestEvilBlock);
        // A null result means no escape position was found, so the goal reports false and does not
        // start.
        escapeTarget = DefaultRandomPos.m_148407_(mob, 16, 7,
                blockCenter);
        return escapeTarget != null;
    }

    /**
     * nearestEvilBlock is not rescanned while running, so this stays true until navigation
     * finishes or m_8041_ clears the fields.
     */
    @Override
    public boolean m_8045_() {
        // Continue while path is active
        return !mob.m_21573_().m_26571_() && nearestEvilBlock != null;
    }

    @Override
    public void m_8056_() {
        // escapeTarget is set whenever m_8036_ returned true; this check covers any other call
        // order.
        if (escapeTarget != null) {
            mob.m_21573_().m_26519_(
                    escapeTarget.f_82479_, escapeTarget.f_82480_, escapeTarget.f_82481_,
                    speedModifier);
        }
    }

    /**
     * Both fields are cleared so no stale block or target carries over into the next run.
     */
    @Override
    public void m_8041_() {
        escapeTarget = null;
        nearestEvilBlock = null;
    }

    /**
     * Scans blocks within {@code detectionRadius} horizontally and {@code verticalRadius} vertically
     * of the mob and returns the closest evil one.
     */
    @Nullable
    private BlockPos findNearestEvilBlock() {
        Level level = mob.m_9236_();
        BlockPos mobPos = mob.m_20183_();
        BlockPos nearest = null;
        double nearestDist = Double.MAX_VALUE;

        // Each scan reads (2r+1)^2 * 9 blocks; with radius 8 that is 17 * 17 * 9 = 2601 reads.
        for (int x = -detectionRadius; x <= detectionRadius; x++) {
            for (int y = -verticalRadius; y <= verticalRadius; y++) {
                for (int z = -detectionRadius; z <= detectionRadius; z++) {
                    BlockPos checkPos = mobPos.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(checkPos);
                    if (state.m_204336_(RCBlockTags.EVIL_BLOCKS)) {
                        // Only a strictly smaller distance replaces the current best, so on ties
                        // the first block in x, y, z loop order wins.
                        double dist = checkPos.m_123331_(mobPos);
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearest = checkPos;
                        }
                    }
                }
            }
        }
        return nearest;
    }
}
