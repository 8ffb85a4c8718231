/*
 * Registers two sound events on a deferred register. Each one passes the same dotted string both
 * as its registry name and to RingoTerrariaCore.id.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.RingoTerrariaCore;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ringo_terraria_core");

    public static final RegistryObject<SoundEvent> RECALL_TELEPORT = createSoundEvent("effect.recall");
    public static final RegistryObject<SoundEvent> TELEPORTATION = createSoundEvent("effect.teleportation");

    /**
     * Reusing name for both arguments keeps the registered name and the id built by
     * RingoTerrariaCore.id in step. The SoundEvent is created lazily, inside the supplier.
     */
    private static RegistryObject<SoundEvent> createSoundEvent(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(RingoTerrariaCore.id(name)));
    }

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
