/*
 * Posts Forge spawn-placement checks and expects natural spawns of the checked type to be allowed
 * where the biome is tagged is_evil, with every other case left at DEFAULT. check builds the
 * event, posts it on the shared bus and returns whatever result the handlers set.
 */
package com.eltemex.ringo_terraria_core.common.event.biome;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import org.junit.jupiter.api.Test;

class EvilBiomeMobHandlerTest {

    @Test
    void naturalMonsterSpawnsAreAllowedInEvilBiomesOnly() {
        ServerLevel level = TestHost.overworld();
        // The generated data gives is_evil these two biomes; bound here until that data is on the classpath.
        RCBiomeTags.IS_EVIL.bind(Set.of(RCBiomes.CORRUPTION.location(), RCBiomes.CRIMSON.location()));
        BlockPos evil = new BlockPos(100, 64, 100);
        // Only the biome cell holding this position becomes Corruption; the cell at the origin
        // keeps the level's default biome.
        level.biomes.put(Level.biomeCell(evil), Holder.Reference.of(RCBiomes.CORRUPTION));

        assertEquals(Result.ALLOW, check(level, EntityType.f_20501_, MobSpawnType.NATURAL, evil));
        // Each of the three remaining cases changes one input from the allowed case: position,
        // spawn type, then entity type.
        assertEquals(Result.DEFAULT, check(level, EntityType.f_20501_, MobSpawnType.NATURAL, new BlockPos(0, 64, 0)));
        assertEquals(Result.DEFAULT, check(level, EntityType.f_20501_, MobSpawnType.SPAWNER, evil));
        assertEquals(Result.DEFAULT, check(level, EntityType.ITEM, MobSpawnType.NATURAL, evil));
    }

    private static Result check(ServerLevel level, EntityType<?> type, MobSpawnType spawnType, BlockPos pos) {
        MobSpawnEvent.SpawnPlacementCheck event = new MobSpawnEvent.SpawnPlacementCheck(type, level, spawnType, pos, false);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }
}
