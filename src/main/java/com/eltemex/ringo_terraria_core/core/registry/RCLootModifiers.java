/*
 * Registers three codecs for global loot modifiers, which Forge uses to decode modifier JSON whose
 * type field names one of these ids, such as ringo_terraria_core:add_item. The register is created
 * from a registry key rather than from a registry object. Each CODEC passed in must be a supplier,
 * because that is the only form register accepts.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.mojang.serialization.Codec;
import com.eltemex.ringo_terraria_core.api.common.loot.AddItemModifier;
import com.eltemex.ringo_terraria_core.api.common.loot.AddRandomCountItemModifier;
import com.eltemex.ringo_terraria_core.api.common.loot.BiomeFishingModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "ringo_terraria_core");

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> RANDOM_COUNT_ITEM =
            LOOT_MODIFIER_SERIALIZERS.register("random_count_item", AddRandomCountItemModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> BIOME_FISHING =
            LOOT_MODIFIER_SERIALIZERS.register("biome_fishing", BiomeFishingModifier.CODEC);


    /**
     * Must be bound to the mod event bus before the registry event fires, or no loot modifier file
     * naming these types can be decoded.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
