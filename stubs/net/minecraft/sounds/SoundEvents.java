// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, registered under their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class SoundEvents {
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    public static final SoundEvent f_12275_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_184214_ = register("item.bundle.drop_contents");

    private static SoundEvent register(String name) {
        // Registered in Forge's registry here, while Minecraft uses its built-in sound registry.
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        ((ForgeRegistry<SoundEvent>) ForgeRegistries.SOUND_EVENTS).register(id, sound);
        return sound;
    }
}
