/*
 * Adds mobs of three kinds to a level, reads which avoid-evil-blocks goals they were given, then
 * checks that the goal really moves an animal away. avoidancePriorities places the mob and adds it
 * to the level, which is when a join handler can add goals, and returns the priority of each such
 * goal found.
 */
package com.eltemex.ringo_terraria_core.common.event.biome;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.entity.ai.goal.AvoidCorruptedBlocksGoal;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.tags.RCBlockTags;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class MobAvoidanceHandlerTest {

    /**
     * One raw entity type with no factory serves all three anonymous mob classes, giving them the
     * creature category and a 0.9 by 1.4 box.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final EntityType TYPE = new EntityType<>(null, MobCategory.CREATURE, 0.9F, 1.4F, false);

    private static List<Integer> avoidancePriorities(ServerLevel level, PathfinderMob mob) {
        mob.m_6034_(0.5, 64, 0.5);
        level.m_7967_(mob);
        return mob.f_21345_.m_148105_().stream().filter(g -> g.m_26015_() instanceof AvoidCorruptedBlocksGoal).map(WrappedGoal::m_26012_).toList();
    }

    @Test
    @SuppressWarnings("unchecked")
    void villagersAndAnimalsJoiningALevelWalkAwayFromEvilBlocks() {
        ServerLevel level = TestHost.overworld();
        // The generated data puts every corruption and crimson block in evil_blocks; bound here until that data is on the classpath.
        RCBlockTags.EVIL_BLOCKS.bind(Set.of(RCBlocks.EBONSTONE.getId()));
        Animal animal = new Animal(TYPE, level) {};
        assertEquals(List.of(3), avoidancePriorities(level, new AbstractVillager(TYPE, level) {}));
        assertEquals(List.of(4), avoidancePriorities(level, animal));
        // A plain pathfinder mob that is neither villager nor animal gets no avoidance goal.
        assertEquals(List.of(), avoidancePriorities(level, new PathfinderMob(TYPE, level) {}));

        // This block lies 8.5 blocks along x from the mob at 0.5, and after one goal tick the test
        // expects navigation to still be idle.
        level.m_46597_(new BlockPos(9, 64, 0), RCBlocks.EBONSTONE.get().m_49966_());
        animal.f_21345_.m_25373_();
        assertTrue(animal.m_21573_().m_26571_());

        // A block about 3.5 blocks away must start a flight whose target lies more than 8 blocks
        // past the mob on the negative x side.
        level.m_46597_(new BlockPos(4, 66, 1), RCBlocks.EBONSTONE.get().m_49966_());
        animal.f_21345_.m_25373_();
        Vec3 target = animal.m_21573_().getTarget();
        assertTrue(target.f_82479_ < animal.m_20185_() - 8, target.toString());
    }
}
