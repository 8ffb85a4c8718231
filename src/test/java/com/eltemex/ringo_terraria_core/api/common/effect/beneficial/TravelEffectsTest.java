/*
 * Applies the Recall, Return and Teleportation effects in test worlds and checks where the player
 * lands. It also checks that motion and fall distance are cleared, and which sounds, particles and
 * portal entities are left behind. Players are made by moving, so that the reset of motion and
 * fall distance can be seen. Each effect is applied through drink. Sound and particle checks read
 * the level's recorded sounds and particles lists.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity.PortalType;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import com.eltemex.ringo_terraria_core.core.registry.RCSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Recall, Return and Teleportation, applied the way a drunk potion applies an instant effect. */
class TravelEffectsTest {

    /**
     * Key used to build the second level in the Recall and Return tests; the player is expected to
     * end up in that level.
     */
    static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));

    static void drink(MobEffect effect, ServerPlayer player) {
        // The player is passed for all three entity arguments, with amplifier 0 and a multiplier
        // of 1.0.
        effect.m_19461_(player, player, player, 0, 1.0);
    }

    static ServerPlayer moving(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = TestHost.player(level, x, y, z);
        // A nonzero motion and a fall distance of 7 let the tests check that the travel effects
        // reset both to zero.
        player.m_20334_(0.3, -1.0, 0.2);
        player.f_19789_ = 7.0F;
        return player;
    }

    /**
     * True when the level recorded the recall sound at the centre of the block holding pos; pos
     * (10.5, 80, -19.5) matches a sound at (10.5, 80.5, -19.5), because floor(-19.5) is -20.
     */
    static boolean soundAt(Level level, Vec3 pos) {
        return level.sounds.stream().anyMatch(s -> s.sound() == RCSounds.RECALL_TELEPORT.get()
                && s.x() == Math.floor(pos.f_82479_) + 0.5 && s.y() == Math.floor(pos.f_82480_) + 0.5 && s.z() == Math.floor(pos.f_82481_) + 0.5);
    }

    @Test
    void recallSendsToTheRespawnPointOrTheSharedSpawn() {
        ServerLevel overworld = TestHost.overworld();
        ServerLevel nether = new ServerLevel(overworld.m_7654_(), NETHER);
        ServerPlayer traveller = TestHost.player(overworld, 40, 70, 40);
        // The respawn point is block (10, 80, -20) in the nether; Recall is expected to place the
        // player at (10.5, 80, -19.5), centred on x and z but not on y.
        traveller.m_9158_(NETHER, new BlockPos(10, 80, -20), 0, false, false);
        drink(RCEffects.RECALL.get(), traveller);
        assertSame(nether, traveller.m_9236_());
        assertEquals(new Vec3(10.5, 80, -19.5), traveller.m_20182_());
        assertTrue(soundAt(nether, traveller.m_20182_()));

        // This player has no respawn point set, so Recall falls back to the shared spawn, which is
        // expected at (0.5, 64, 0.5).
        ServerPlayer homeless = moving(overworld, 40, 70, 40);
        drink(RCEffects.RECALL.get(), homeless);
        assertEquals(new Vec3(0.5, 64, 0.5), homeless.m_20182_());
        assertEquals(Vec3.f_82478_, homeless.m_20184_());
        assertEquals(0.0F, homeless.f_19789_);
        assertTrue(soundAt(overworld, homeless.m_20182_()));
    }

    @Test
    void returnLeavesALinkedPairAfterRemovingTheOwnersOldPortals() {
        ServerLevel overworld = TestHost.overworld();
        ServerLevel nether = new ServerLevel(overworld.m_7654_(), NETHER);
        ServerPlayer player = moving(nether, 100, 70, -50);
        // One exit portal belongs to the player and one to a random UUID at the same spot; only
        // the player's is expected to be removed by Return.
        ReturnPortalEntity old = new ReturnPortalEntity(overworld, 5, 64, 5, PortalType.EXIT, player.m_20148_(), 0);
        ReturnPortalEntity others = new ReturnPortalEntity(overworld, 5, 64, 5, PortalType.EXIT, UUID.randomUUID(), 0);
        overworld.m_7967_(old);
        overworld.m_7967_(others);

        // The player starts in the nether with no respawn point, so Return is expected to bring
        // them to (0.5, 64, 0.5) in the overworld.
        drink(RCEffects.RETURN.get(), player);
        assertSame(overworld, player.m_9236_());
        assertEquals(new Vec3(0.5, 64, 0.5), player.m_20182_());
        assertEquals(Vec3.f_82478_, player.m_20184_());
        assertEquals(0.0F, player.f_19789_);
        // The sound must play at both ends: at the departure point in the nether and at the
        // arrival point in the overworld.
        assertTrue(soundAt(nether, new Vec3(100, 70, -50)) && soundAt(overworld, player.m_20182_()));
        assertTrue(old.m_213877_());
        assertFalse(others.m_213877_());

        // The exits query leaves out the other owner's portal, which must survive, so exactly one
        // new entrance in the nether and one new exit in the overworld are expected.
        List<? extends ReturnPortalEntity> entrances = nether.m_143280_(RCEntityTypes.RETURN_PORTAL.get(), p -> true);
        List<? extends ReturnPortalEntity> exits = overworld.m_143280_(RCEntityTypes.RETURN_PORTAL.get(), p -> p != others);
        assertEquals(1, entrances.size());
        assertEquals(1, exits.size());
        ReturnPortalEntity entrance = entrances.get(0);
        ReturnPortalEntity exit = exits.get(0);
        assertEquals(PortalType.ENTRANCE, entrance.getPortalType());
        assertEquals(PortalType.EXIT, exit.getPortalType());
        assertEquals(new Vec3(100, 70, -50), entrance.m_20182_());
        assertEquals(player.m_20182_(), exit.m_20182_());
        assertEquals(player.m_20148_(), exit.getOwner());
        // Each portal's saved tag names the other portal's UUID and dimension, so the pair is
        // linked both ways across the two levels.
        CompoundTag entranceLink = entrance.m_20240_(new CompoundTag());
        CompoundTag exitLink = exit.m_20240_(new CompoundTag());
        assertEquals(exit.m_20148_(), entranceLink.m_128342_("LinkedPortalUUID"));
        assertEquals("minecraft:overworld", entranceLink.m_128461_("LinkedDimension"));
        assertEquals(entrance.m_20148_(), exitLink.m_128342_("LinkedPortalUUID"));
        assertEquals("minecraft:the_nether", exitLink.m_128461_("LinkedDimension"));
    }

    /**
     * Fills an 80 by 80 square, x and z from -32 to 47, putting layer i at height bottom + i, so
     * index 0 is the lowest layer; a null layer leaves that height untouched.
     */
    static ServerLevel layered(int bottom, Block... layers) {
        ServerLevel level = TestHost.overworld();
        for (int i = 0; i < layers.length; i++) {
            if (layers[i] == null) continue;
            for (int x = -32; x < 48; x++) {
                for (int z = -32; z < 48; z++) {
                    level.m_46597_(new BlockPos(x, bottom + i, z), layers[i].m_49966_());
                }
            }
        }
        return level;
    }

    static void assertTeleported(ServerLevel level, ServerPlayer player, int y) {
        // Both coordinates of the m_146902_ result must be within 1 of zero, which matches the
        // radius of 1 set in the test.
        assertEquals(y, player.m_20186_());
        assertTrue(Math.abs(player.m_146902_().f_45578_) <= 1 && Math.abs(player.m_146902_().f_45579_) <= 1, player.toString());
        assertEquals(Vec3.f_82478_, player.m_20184_());
        // Exactly two teleportation sounds are expected: the first at 108.5, the block centre of
        // the start height 108, and the second at the landing height plus 0.5; the second particle
        // sits one block above the landing height.
        assertEquals(2, level.sounds.stream().filter(s -> s.sound() == RCSounds.TELEPORTATION.get()).count());
        assertEquals(108.5, level.sounds.get(0).y());
        assertEquals(y + 0.5, level.sounds.get(1).y());
        assertEquals(y + 1.0, level.particles.get(1).y());
    }

    @Test
    void teleportationFindsASafeSpotNearbyOrFallsBackToTheSurface() {
        TestHost.start();
        int radius = RCEffectsConfig.teleportationChunkRadius;
        // The radius is a static config field, so it is set to 1 here and restored in finally to
        // keep other tests unaffected.
        RCEffectsConfig.teleportationChunkRadius = 1;
        try {
            // Top down: magma roof (hazard), air, lava over stone (fluid), a one-block gap (no room), a two-block gap.
            ServerLevel level = layered(55, Blocks.f_50069_, null, null, Blocks.f_50069_, null, Blocks.f_50069_, Blocks.f_49991_, null, Blocks.f_50450_);
            ServerPlayer player = moving(level, 8, 108, 8);
            drink(RCEffects.TELEPORTATION.get(), player);
            assertTeleported(level, player, 56);

            // Nothing but a magma floor: no safe spot anywhere, so the player lands on the column's surface.
            ServerLevel hazardous = layered(70, Blocks.f_50450_);
            ServerPlayer other = moving(hazardous, 8, 108, 8);
            drink(RCEffects.TELEPORTATION.get(), other);
            assertTeleported(hazardous, other, 71);
        } finally {
            RCEffectsConfig.teleportationChunkRadius = radius;
        }
    }
}
