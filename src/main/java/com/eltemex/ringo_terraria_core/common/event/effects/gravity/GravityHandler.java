/*
 * Attaches a GravityData capability to players, then drives the ENTITY_GRAVITY base value from its
 * flipped flag at the start of each player tick. While GRAVITATION is active, the server sets
 * −0.08 when flipped and 0.08 otherwise. Three cases clear the flag and restore 0.08: the effect
 * is missing, its m_19557_ value is 0, or a flipped player is within one block of the level's max
 * height. The flag is updated on both sides, but only the server writes the attribute. The
 * client-side key listener is what sets the flag.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.gravity;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;
import com.eltemex.ringo_terraria_core.common.capability.GravityData;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.AttachCapabilitiesEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GravityHandler {

    @SubscribeEvent
    public static void attachGravity(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof Player)) return;
        // Each player gets its own LazyOptional, so the flipped flag is per player.
        LazyOptional<GravityData> data = LazyOptional.of(GravityData::new);
        event.addCapability(RingoTerrariaCore.id("gravity"), new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                // Any other capability query gets an empty result from this provider.
                return cap == RCCapabilities.GRAVITY_CAP ? data.cast() : LazyOptional.empty();
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;

        Player player = event.player;
        MobEffectInstance effect = player.m_21124_(RCEffects.GRAVITATION.get());
        boolean isClientSide = player.m_9236_().m_5776_();

        player.getCapability(RCCapabilities.GRAVITY_CAP).ifPresent(cap -> {
            // The effect value is captured before the lambda, so this sees the state at tick
            // start.
            if (effect == null || effect.m_19557_() == 0) {
                if (cap.isFlipped()) {
                    if (!isClientSide) resetGravity(player);
                    cap.setFlipped(false);
                }
                return;
            }

            if (cap.isFlipped()) {
                int maxHeight = player.m_9236_().m_151558_();

                // Ak sme blízko stropu, vypni prevrátenú gravitáciu
                if (player.m_20186_() >= maxHeight - 1) {
                    cap.setFlipped(false);
                    if (!isClientSide) {
                        resetGravity(player);
                        // This is set only on the server, at the moment the ceiling forces gravity
                        // back.
                        player.f_19789_ = 0;
                    }
                    return;
                }
            }

            if (!isClientSide) {
                var gravity = player.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
                if (gravity != null) {
                    // This is written every tick while the effect lasts, not only when the flag
                    // changes.
                    gravity.m_22100_(cap.isFlipped() ? -0.08D : 0.08D);
                }
            }
        });
    }

    private static void resetGravity(Player player) {
        var gravity = player.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        if (gravity != null) {
            gravity.m_22100_(0.08D);
        }
    }
}
