/*
 * Drives a block that, while its ACTIVE state property is set or the `powered` check on its
 * position holds, counts a per-instance cooldown down each server tick and launches one randomly
 * styled firework rocket when it reaches zero. serverTick owns the timing and picks the next wait,
 * while launchRandomFirework builds the rocket's item data and spawns it above the block. The
 * cooldown is the only mutable state, and it is saved and restored through the tag methods, so a
 * paused or partly elapsed wait survives a reload.
 */
package com.eltemex.ringo_terraria_core.common.blockentity;

import com.eltemex.ringo_terraria_core.common.block.decoration.FireworksBoxBlock;
import com.eltemex.ringo_terraria_core.core.registry.RCBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Launches a single random firework each time the cooldown runs out.
 *
 * Cycle flow:
 *   - While active or powered: count the cooldown down; at 0 launch ONE random firework and reset the timer.
 *   - Neither active nor powered: cooldown paused.
 */
public class FireworksBoxBlockEntity extends BlockEntity {

    private static final int MIN_COOLDOWN = 100;   // ticks (5s)
    private static final int MAX_COOLDOWN = 200;   // ticks (10s)
    private static final int POWERED_COOLDOWN = 10;   // ticks (0.5s) — rapid when receiving redstone

    /**
     * Explosion Type values are drawn from 0 to SHAPE_COUNT - 1, so 0 through 4.
     */
    private static final int SHAPE_COUNT = 5;

    /**
     * Starting at MIN_COOLDOWN makes a newly placed box wait before its first launch.
     */
    private int cooldown = MIN_COOLDOWN;

    public FireworksBoxBlockEntity(BlockPos pos, BlockState state) {
        super(RCBlockEntities.FIREWORKS_BOX.get(), pos, state);
    }

    public void serverTick(ServerLevel level, BlockPos pos, BlockState state) {
        boolean powered = level.m_276867_(pos);
        boolean active = state.m_61143_(FireworksBoxBlock.ACTIVE);

        // Returning before the decrement freezes the remaining cooldown instead of resetting it,
        // so the countdown resumes where it stopped.
        if (!powered && !active) return;

        // Pre-decrement: a cooldown of 1 launches on this tick, and a cooldown of 100 launches
        // after 100 qualifying ticks.
        if (--cooldown > 0) return;

        launchRandomFirework(level, pos);

        // Power takes priority over ACTIVE, so a powered box relaunches every 10 ticks whatever
        // its state.
        if (powered) {
            cooldown = POWERED_COOLDOWN;
        } else {
            RandomSource rnd = level.m_213780_();
            // The + 1 pairs with the exclusive upper bound so the wait spans 100 + [0, 100],
            // giving 100 to 200 ticks inclusive.
            cooldown = MIN_COOLDOWN + rnd.m_188503_(MAX_COOLDOWN - MIN_COOLDOWN + 1);
        }
        // Marks the block entity as changed so the new cooldown is saved.
        m_6596_();
    }

    private void launchRandomFirework(ServerLevel level, BlockPos pos) {
        RandomSource rnd = level.m_213780_();
        ItemStack stack = new ItemStack(Items.f_42688_);

        CompoundTag fireworks = stack.m_41698_("Fireworks");
        // Flight is 1, 2 or 3, which sets how long the rocket climbs before it bursts.
        fireworks.m_128344_("Flight", (byte) (1 + rnd.m_188503_(3)));

        CompoundTag explosion = new CompoundTag();
        explosion.m_128344_("Type", (byte) rnd.m_188503_(SHAPE_COUNT));

        DyeColor[] dyes = DyeColor.values();
        // One to three colours are picked independently, so the same dye can appear more than
        // once.
        int numColors = 1 + rnd.m_188503_(3);
        int[] colors = new int[numColors];
        for (int i = 0; i < numColors; i++) {
            colors[i] = dyes[rnd.m_188503_(dyes.length)].m_41070_();
        }
        explosion.m_128385_("Colors", colors);

        // Zero to two fade colours are drawn, and the FadeColors key is left out entirely when the
        // count is zero.
        int numFade = rnd.m_188503_(3);
        if (numFade > 0) {
            int[] fadeColors = new int[numFade];
            for (int i = 0; i < numFade; i++) {
                fadeColors[i] = dyes[rnd.m_188503_(dyes.length)].m_41070_();
            }
            explosion.m_128385_("FadeColors", fadeColors);
        }

        // Trail and Flicker each get an independent one-in-five chance.
        if (rnd.m_188503_(5) == 0) {
            explosion.m_128379_("Trail", true);
        }

        if (rnd.m_188503_(5) == 0) {
            explosion.m_128379_("Flicker", true);
        }

        // Each rocket carries exactly one explosion.
        ListTag explosions = new ListTag();
        explosions.add(explosion);
        fireworks.m_128365_("Explosions", explosions);

        double x = pos.m_123341_() + 0.5;
        // The rocket spawns at the centre of the block's top face.
        double y = pos.m_123342_() + 1.0;
        double z = pos.m_123343_() + 0.5;

        FireworkRocketEntity rocket = new FireworkRocketEntity(level, x, y, z, stack);
        level.m_7967_(rocket);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Cooldown", cooldown);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key reads as 0, and a 0 would make the next tick's pre-decrement go negative
        // and launch at once, so non-positive values fall back to MIN_COOLDOWN.
        cooldown = tag.m_128451_("Cooldown");
        if (cooldown <= 0) cooldown = MIN_COOLDOWN;
    }
}
