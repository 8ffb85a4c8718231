/*
 * A client request flips or restores gravity for the sending player. On queued work, the server
 * checks the sender for GRAVITATION and stores the flag in the gravity capability. It then sets
 * the ENTITY_GRAVITY base to plus or minus 0.08 and resets f_19789_ to 0.
 */
package com.eltemex.ringo_terraria_core.common.network.server;

import com.eltemex.ringo_terraria_core.common.network.IRCPacket;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkEvent;

public class ToggleGravityPacket implements IRCPacket {
    private final boolean isFlipped;

    public ToggleGravityPacket(boolean isFlipped) {
        this.isFlipped = isFlipped;
    }

    @Override
    public void handle(NetworkEvent.Context context) {
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without the effect, or when the capability is absent, the request changes nothing.
            if (player != null && player.m_21023_(RCEffects.GRAVITATION.get())) {
                player.getCapability(RCCapabilities.GRAVITY_CAP).ifPresent(data -> {
                    data.setFlipped(isFlipped);

                    // Применяем силу
                    AttributeInstance gravity = player.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
                    if (gravity != null) {
                        double baseG = 0.08;
                        // Only the sign depends on the flag: true sets -0.08 and false sets 0.08,
                        // whatever the base held before.
                        gravity.m_22100_(isFlipped ? -baseG : baseG);
                    }
                    player.f_19789_ = 0;
                });
            }
        });
        // The packet is marked handled right away, and the queued lambda runs afterwards.
        context.setPacketHandled(true);
    }

    @Override
    public void encode(FriendlyByteBuf buffer) {
        buffer.writeBoolean(isFlipped);
    }

    public static ToggleGravityPacket decode(FriendlyByteBuf buffer) {
        return new ToggleGravityPacket(buffer.readBoolean());
    }
}
