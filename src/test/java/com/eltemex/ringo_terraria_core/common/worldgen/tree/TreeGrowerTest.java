/*
 * Checks that each of the two saplings' growers returns its own tree feature key. The casts
 * require each sapling's treeGrower to be the mod's grower class, and assertSame requires the
 * exact RCTreeFeatures key constant back.
 */
package com.eltemex.ringo_terraria_core.common.worldgen.tree;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.worldgen.RCTreeFeatures;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.SaplingBlock;
import org.junit.jupiter.api.Test;

class TreeGrowerTest {

    @Test
    void theSaplingsGrowTheirOwnTrees() {
        TestHost.start();
        RandomSource random = RandomSource.m_216327_();
        SaplingBlock ebonwood = (SaplingBlock) RCBlocks.EBONWOOD.leavesBlocks().sapling().get();
        SaplingBlock shadewood = (SaplingBlock) RCBlocks.SHADEWOOD.leavesBlocks().sapling().get();
        // Both flag values are tried, so the returned key can't depend on the flowers flag.
        for (boolean flowers : new boolean[] {false, true}) {
            assertSame(RCTreeFeatures.EBONWOOD_TREE, ((EbonwoodTreeGrower) ebonwood.treeGrower).m_213888_(random, flowers));
            assertSame(RCTreeFeatures.SHADEWOOD_TREE, ((ShadewoodTreeGrower) shadewood.treeGrower).m_213888_(random, flowers));
        }
    }
}
