/*
 * Turns nearby blocks into their corruption or crimson versions, and maps those versions back to
 * plain blocks. trySpread is what the spreading blocks call. It passes the config, loaded-area and
 * chance gates, then samples random positions near the centre and skips any with the protecting
 * block just above. It then writes the state that getConvertedState picks. Conversion is an
 * ordered chain of checks per spread type where the first match wins. Wood and leaves already in
 * either converted set are left alone.
 */
package com.eltemex.ringo_terraria_core.common.block.spreading;

import com.eltemex.ringo_terraria_core.core.config.RCConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

/**
 * 扩散逻辑
 *
 * 每次触发扩散时，在目标方块周围 5x5x5 范围内
 * 随机抽取 spreadAttempts 个方块进行转化判定
 * 向日葵范围内不会被转化
 */
public class SpreadingHelper {

    /**
     * 尝试对周围方块进行扩散转化
     *
     * @param level      服务端世界
     * @param center     随机 tick 源点坐标
     * @param random     随机源
     * @param spreadType 扩散类型（堕落/猩红）
     */
    public static void trySpread(ServerLevel level, BlockPos center, RandomSource random, BiomeSpreadType spreadType) {
        // When SPREAD_ENABLED is false, no spreading happens, whichever block calls.
        if (!RCConfig.SPREAD_ENABLED.get()) {
            return;
        }

        // Radius 3 matches the widest reach of a call: targets go down to 3 below the centre, and
        // the protection check looks up to 3 above it.
        if (!level.isAreaLoaded(center, 3)) {
            return;
        }

        // 扩散几率判定
        if (random.m_188501_() > RCConfig.SPREAD_CHANCE.get()) {
            // Reached when the draw exceeds SPREAD_CHANCE. For example, with a chance of 0.25 a
            // draw of 0.6 stops here, and a draw of 0.1 goes on.
            return;
        }

        // Each attempt picks its own position, so one position can be picked twice; a value of
        // zero or less does nothing.
        int attempts = RCConfig.SPREAD_ATTEMPTS.get();
        // For example, draws of 4, 0 and 2 from m_188503_(5) give an offset of (+2, -3, 0).
        for (int i = 0; i < attempts; i++) {
            // 作用范围是 x: ±2, y: -3~+1, z: ±2
            BlockPos targetPos = center.m_7918_(
                    random.m_188503_(5) - 2,
                    random.m_188503_(5) - 3,
                    random.m_188503_(5) - 2
            );

            // 向日葵保护检查
            if (isProtectedBySunflower(level, targetPos)) {
                // A protected position uses up its attempt; no replacement position is drawn.
                continue;
            }

            BlockState targetState = level.m_8055_(targetPos);
            // A null result means the block has no conversion and stays as it is.
            BlockState convertedState = getConvertedState(targetState, spreadType);

            // The default state of the new block is used, so properties of the original block are
            // not carried over, but for the distance and persistence of leaves (asLeaves).
            if (convertedState != null) {
                // 使用 UPDATE_CLIENTS 触发客户端渲染更新
                level.m_7731_(targetPos, convertedState, 0x02);
            }
        }
    }

    /**
     * 根据原方块和扩散类型，返回转化后的方块状态
     */
    @Nullable
    public static BlockState getConvertedState(BlockState original, BiomeSpreadType spreadType) {
        // Only CORRUPTION is tested, so every other value, null included, takes the crimson
        // conversion.
        if (spreadType == BiomeSpreadType.CORRUPTION) {
            return getCorruptionConversion(original);
        } else {
            return getCrimsonConversion(original);
        }
    }

    /**
     * The reverse of getConvertedState for both spread types: the clean block a corruption or
     * crimson block came from (default state), or null when the block has none.
     */
    @Nullable
    public static BlockState getPurifiedState(BlockState state) {
        // Each line pairs a corruption block with its crimson twin, so one check serves both
        // types. Only the log and leaves of each wood set are mapped, so their wood and stripped
        // variants return null. Conversion folds many tagged blocks into one, so each group maps
        // back to one fixed block, not to whatever stood there before.
        if (state.m_60713_(RCBlocks.CORRUPT_GRASS.get()) || state.m_60713_(RCBlocks.CRIMSON_GRASS.get())) return Blocks.f_50440_.m_49966_();
        if (state.m_60713_(RCBlocks.EBONSTONE.get()) || state.m_60713_(RCBlocks.CRIMSTONE.get())) return Blocks.f_50069_.m_49966_();
        if (state.m_60713_(RCBlocks.EBONSANDSTONE.get()) || state.m_60713_(RCBlocks.CRIMSANDSTONE.get())) return Blocks.f_50062_.m_49966_();
        if (state.m_60713_(RCBlocks.EBONSAND.get()) || state.m_60713_(RCBlocks.CRIMSAND.get())) return Blocks.f_49992_.m_49966_();
        if (state.m_60713_(RCBlocks.PURPLE_ICE.get()) || state.m_60713_(RCBlocks.RED_ICE.get())) return Blocks.f_50126_.m_49966_();
        if (state.m_60713_(RCBlocks.EBONWOOD.woodBlocks().log().get()) || state.m_60713_(RCBlocks.SHADEWOOD.woodBlocks().log().get())) return Blocks.f_49999_.m_49966_();
        if (state.m_60713_(RCBlocks.EBONWOOD.leavesBlocks().leaves().get()) || state.m_60713_(RCBlocks.SHADEWOOD.leavesBlocks().leaves().get())) return Blocks.f_50050_.m_49966_();
        return null;
    }

    /**
     * Checks run top to bottom and the first match wins, so a block in several tags takes the
     * earliest group. For example, a block tagged both STONE and SAND becomes EBONSTONE.
     */
    @Nullable
    private static BlockState getCorruptionConversion(BlockState original) {
        // 草地类地表方块 -> 堕落草地
        if (original.m_60713_(Blocks.f_50440_) || original.m_60713_(Blocks.f_50599_) || original.m_60713_(Blocks.f_50195_)) {
            return RCBlocks.CORRUPT_GRASS.get().m_49966_();
        }
        // 石头/鹅卵石等 -> 腐化石
        if (original.m_204336_(Tags.Blocks.STONE) || original.m_204336_(Tags.Blocks.COBBLESTONE) || original.m_204336_(BlockTags.f_198156_)) {
            return RCBlocks.EBONSTONE.get().m_49966_();
        }
        // 砂岩 -> 腐化砂岩
        if (original.m_204336_(Tags.Blocks.SANDSTONE)) {
            return RCBlocks.EBONSANDSTONE.get().m_49966_();
        }
        // 沙子等 -> 腐化沙
        if (original.m_204336_(Tags.Blocks.SAND) || original.m_60713_(Blocks.f_49994_)) {
            return RCBlocks.EBONSAND.get().m_49966_();
        }
        // 冰 -> 紫冰
        if (original.m_204336_(BlockTags.f_13047_)) {
            return RCBlocks.PURPLE_ICE.get().m_49966_();
        }
        // 原木 -> 堕落木原木
        if (original.m_204336_(BlockTags.f_13106_) && !isAlreadyConverted(original)) {
            // The isAlreadyConverted guard stops logs and leaves of both wood sets from being
            // turned into each other or rewritten as themselves.
            return RCBlocks.EBONWOOD.woodBlocks().log().get().m_49966_();
        }
        // 树叶 -> 堕落木树叶
        if (original.m_204336_(BlockTags.f_13035_) && !isAlreadyConverted(original)) {
            return asLeaves(original, RCBlocks.EBONWOOD.leavesBlocks().leaves().get());
        }
        return null;
    }

    /**
     * Mirrors getCorruptionConversion group for group and in the same order, with the crimson
     * blocks as targets.
     */
    @Nullable
    private static BlockState getCrimsonConversion(BlockState original) {
        // 草地类地表方块 -> 猩红草地
        if (original.m_60713_(Blocks.f_50440_) || original.m_60713_(Blocks.f_50599_) || original.m_60713_(Blocks.f_50195_)) {
            return RCBlocks.CRIMSON_GRASS.get().m_49966_();
        }
        // 石头/鹅卵石等 -> 猩红岩
        if (original.m_204336_(Tags.Blocks.STONE) || original.m_204336_(Tags.Blocks.COBBLESTONE) || original.m_204336_(BlockTags.f_198156_)) {
            return RCBlocks.CRIMSTONE.get().m_49966_();
        }
        // 砂岩 -> 猩红砂岩
        if (original.m_204336_(Tags.Blocks.SANDSTONE)) {
            return RCBlocks.CRIMSANDSTONE.get().m_49966_();
        }
        // 沙子等 -> 猩红沙
        if (original.m_204336_(Tags.Blocks.SAND) || original.m_60713_(Blocks.f_49994_)) {
            return RCBlocks.CRIMSAND.get().m_49966_();
        }
        // 冰 -> 红冰
        if (original.m_204336_(BlockTags.f_13047_)) {
            return RCBlocks.RED_ICE.get().m_49966_();
        }
        // 原木 -> 影木原木
        if (original.m_204336_(BlockTags.f_13106_) && !isAlreadyConverted(original)) {
            return RCBlocks.SHADEWOOD.woodBlocks().log().get().m_49966_();
        }
        // 树叶 -> 影木树叶
        if (original.m_204336_(BlockTags.f_13035_) && !isAlreadyConverted(original)) {
            return asLeaves(original, RCBlocks.SHADEWOOD.leavesBlocks().leaves().get());
        }
        return null;
    }

    /**
     * The converted leaves keep the original's distance and persistence, so they decay only where
     * the original would.
     */
    private static BlockState asLeaves(BlockState original, Block leaves) {
        // Starts from the target's default state, so a property the original lacks keeps its
        // default value. The target block must have both properties, because m_61124_ throws on a
        // property the state does not have.
        BlockState state = leaves.m_49966_();
        if (original.m_61138_(LeavesBlock.f_54418_)) state = state.m_61124_(LeavesBlock.f_54418_, original.m_61143_(LeavesBlock.f_54418_));
        if (original.m_61138_(LeavesBlock.f_54419_)) state = state.m_61124_(LeavesBlock.f_54419_, original.m_61143_(LeavesBlock.f_54419_));
        return state;
    }

    /**
     * 判定方块是否已经是扩散后的木材或树叶，避免无效转换
     */
    private static boolean isAlreadyConverted(BlockState state) {
        // Ten checks, five per wood set: log, wood, stripped log, stripped wood and leaves. The ||
        // chain stops at the first match, so later get() calls are skipped.
        return state.m_60713_(RCBlocks.EBONWOOD.woodBlocks().log().get())
                || state.m_60713_(RCBlocks.EBONWOOD.woodBlocks().wood().get())
                || state.m_60713_(RCBlocks.EBONWOOD.woodBlocks().strippedLog().get())
                || state.m_60713_(RCBlocks.EBONWOOD.woodBlocks().strippedWood().get())
                || state.m_60713_(RCBlocks.EBONWOOD.leavesBlocks().leaves().get())
                || state.m_60713_(RCBlocks.SHADEWOOD.woodBlocks().log().get())
                || state.m_60713_(RCBlocks.SHADEWOOD.woodBlocks().wood().get())
                || state.m_60713_(RCBlocks.SHADEWOOD.woodBlocks().strippedLog().get())
                || state.m_60713_(RCBlocks.SHADEWOOD.woodBlocks().strippedWood().get())
                || state.m_60713_(RCBlocks.SHADEWOOD.leavesBlocks().leaves().get());
    }

    /**
     * 向日葵保护区判定
     * 目标方块上方 1-2 格内存在向日葵则不会被腐化/猩红化
     */
    public static boolean isProtectedBySunflower(LevelReader level, BlockPos pos) {
        // Reads only the two positions straight above pos, not pos itself or its sides. For
        // example, a target at y=60 reads y=61 and y=62.
        for (int y = 1; y <= 2; y++) {
            BlockState above = level.m_8055_(pos.m_6630_(y));
            if (above.m_60713_(Blocks.f_50355_)) {
                return true;
            }
        }
        return false;
    }
}
