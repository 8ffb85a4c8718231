/*
 * Checks the return-portal pair made by createLinkedPair: each half keeps its chunk loaded with a
 * Forge entity ticket, only the owner is sent across once the activation delay has run, and both
 * halves and their tickets go away after use or when the owner logs out. JUnit builds a fresh
 * instance for each test method, so every test starts with new levels, an owner standing in the
 * nether and a newly linked pair.
 */
package com.eltemex.ringo_terraria_core.common.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity.PortalType;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class ReturnPortalEntityTest {

    ServerLevel overworld = TestHost.overworld();
    ServerLevel nether = new ServerLevel(overworld.m_7654_(), ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether")));
    ServerPlayer owner = TestHost.player(nether, 100, 70, -50);
    ReturnPortalEntity entrance = ReturnPortalEntity.createLinkedPair(nether, owner.m_20182_(), 0, overworld, new Vec3(0.5, 64, 0.5), owner.m_20148_());
    /**
     * createLinkedPair returns only the entrance, so the exit is looked up in the overworld by its
     * entity type.
     */
    ReturnPortalEntity exit = overworld.m_143280_(RCEntityTypes.RETURN_PORTAL.get(), p -> true).get(0);

    Map<?, Map<Long, Boolean>> tickets(ServerLevel level) {
        return ForgeChunkManager.getEntityTickets(level, RingoTerrariaCore.MOD_ID);
    }

    @Test
    void theOwnerTouchingAPortalAfterTheConfiguredDelayIsSentToItsPartner() {
        ServerPlayer stranger = TestHost.player(nether, 100, 70, -50);
        owner.m_20334_(0.3, -1.0, 0.2);
        owner.f_19789_ = 7.0F;
        // The owner stands at x 100, z -50, so the entrance ticket covers chunk 100 >> 4 = 6 and
        // -50 >> 4 = -4; the exit at 0.5, 0.5 holds chunk 0, 0.
        assertEquals(Map.of(entrance.m_20148_(), Map.of(ChunkPos.m_45589_(6, -4), true)), tickets(nether));
        assertEquals(Map.of(exit.m_20148_(), Map.of(ChunkPos.m_45589_(0, 0), true)), tickets(overworld));
        int delay = RCEffectsConfig.returnPortalActivationDelay;
        // The delay is static config, so the finally block restores it even if a tick throws, and
        // other tests keep the default.
        RCEffectsConfig.returnPortalActivationDelay = 5;
        try {
            // Four ticks fall short of a delay of 5, so the owner must still be in the nether
            // before the fifth tick.
            for (int tick = 1; tick < 5; tick++) entrance.m_8119_();
            assertSame(nether, owner.m_9236_());
            entrance.m_8119_();
        } finally {
            RCEffectsConfig.returnPortalActivationDelay = delay;
        }
        assertSame(overworld, owner.m_9236_());
        assertEquals(new Vec3(0.5, 64, 0.5), owner.m_20182_());
        assertEquals(Vec3.f_82478_, owner.m_20184_());
        assertEquals(0.0F, owner.f_19789_);
        assertSame(nether, stranger.m_9236_());
        assertTrue(entrance.m_213877_() && exit.m_213877_());
        assertTrue(tickets(nether).isEmpty() && tickets(overworld).isEmpty());
    }

    @Test
    void theOwnerAloneInItsLevelArrivesThroughThePortal() {
        // Runs delay + 1 ticks at the default config, with no second player nearby.
        for (int tick = 0; tick <= RCEffectsConfig.returnPortalActivationDelay; tick++) entrance.m_8119_();
        assertSame(overworld, owner.m_9236_());
    }

    @Test
    void savedPortalsKeepTheirLinkAndOwnerReloadedTicketsAreDroppedAndLogoutRemovesThePortals() {
        CompoundTag saved = exit.m_20240_(new CompoundTag());
        ReturnPortalEntity loaded = RCEntityTypes.RETURN_PORTAL.get().m_20615_(overworld);
        loaded.m_20258_(saved);
        assertEquals(PortalType.EXIT, loaded.getPortalType());
        assertEquals(owner.m_20148_(), loaded.getOwner());
        assertEquals(saved, loaded.m_20240_(new CompoundTag()));

        // After a reload the nether holds no entity tickets, so portal tickets do not outlive it.
        ForgeChunkManager.reload(nether);
        assertTrue(tickets(nether).isEmpty());

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(owner));
        assertTrue(entrance.m_213877_() && exit.m_213877_());
    }
}
