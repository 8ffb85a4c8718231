/*
 * Tests that the mod's message channel sends each packet in the direction asked for and that
 * packets are handled only on their own side. Five packets go through the handler, and the
 * channel's sent list is read from the point just before them. The first three are re-encoded from
 * their received objects and compared with the bytes that were sent. The last two go the wrong
 * way, arrive as null and leave the server's state unchanged.
 */
package com.eltemex.ringo_terraria_core.common.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.effect.FeatherfallHoverState;
import com.eltemex.ringo_terraria_core.common.network.client.EffectSyncPacket;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket;
import com.eltemex.ringo_terraria_core.common.network.server.FeatherfallHoverPacket.HoverMode;
import com.eltemex.ringo_terraria_core.common.network.server.ToggleGravityPacket;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel.Sent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class RCMessageHandlerTest {

    @AfterEach
    void disconnect() {
        TestHost.disconnect();
    }

    @Test
    void eachPacketCrossesEncodedToItsOwnSideOnly() {
        ServerPlayer player = TestHost.player(TestHost.overworld(), 0, 64, 0);
        TestHost.client(player);
        // The server player needs the effect so that the ToggleGravityPacket(true) sent to the
        // server flips gravity, which the last assertion reads.
        player.m_7292_(new MobEffectInstance(RCEffects.GRAVITATION.get(), 200));
        RCMessageHandler handler = RingoTerrariaCore.packetHandler();
        List<Sent> sent = NetworkRegistry.CHANNELS.get(RingoTerrariaCore.id("messages")).sent;
        // Recording the size first lets the test read only its own deliveries, since the list may
        // already hold earlier ones.
        int before = sent.size();

        handler.sendToServer(new FeatherfallHoverPacket(HoverMode.SLOWEST));
        handler.sendToServer(new ToggleGravityPacket(true));
        handler.sendToPlayer(new EffectSyncPacket(player.m_19879_(), false), player);
        handler.sendToPlayer(new ToggleGravityPacket(false), player);
        handler.sendToServer(new EffectSyncPacket(player.m_19879_(), true));

        List<Sent> out = sent.subList(before, sent.size());
        // Directions follow the send method and not the packet type, so the wrong-way packets
        // still go out in the direction asked for.
        assertEquals(List.of(NetworkDirection.PLAY_TO_SERVER, NetworkDirection.PLAY_TO_SERVER, NetworkDirection.PLAY_TO_CLIENT,
                NetworkDirection.PLAY_TO_CLIENT, NetworkDirection.PLAY_TO_SERVER), out.stream().map(Sent::direction).toList());
        // Only the first three are received, so only they can be re-encoded.
        for (Sent delivery : out.subList(0, 3)) {
            ByteBuf again = Unpooled.buffer();
            ((IRCPacket) delivery.received()).encode(new FriendlyByteBuf(again));
            // The first sent byte is skipped, and the rest must equal the re-encoded packet byte
            // for byte.
            assertArrayEquals(Arrays.copyOfRange(delivery.bytes(), 1, delivery.bytes().length), ByteBufUtil.getBytes(again));
        }
        // The hover packet stored SLOWEST under the player's id on the server, and the entry is
        // removed so it doesn't carry into other tests.
        assertEquals(HoverMode.SLOWEST, FeatherfallHoverState.getHoverMode(player.m_20148_()));
        FeatherfallHoverState.remove(player.m_20148_());

        // The wrong way round: neither the gravity request to a client nor the sync to the server is taken in.
        assertNull(out.get(3).received());
        assertNull(out.get(4).received());
        // Gravity stays flipped from the earlier request, so the false sent toward the client
        // changed nothing on the server.
        assertTrue(player.getCapability(RCCapabilities.GRAVITY_CAP).resolve().orElseThrow().isFlipped());
    }
}
