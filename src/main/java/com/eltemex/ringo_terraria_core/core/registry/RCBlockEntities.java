/*
 * Holds a deferred register of block entity types with one entry: the fireworks box type, valid
 * for the FIREWORKS_BOX block. The entry only exists after register has attached the deferred
 * register to the event bus it is given.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.common.blockentity.FireworksBoxBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block entity types. Built when BLOCK_ENTITY_TYPES fires, after the blocks they belong to.
 */
public class RCBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "ringo_terraria_core");

    public static final RegistryObject<BlockEntityType<FireworksBoxBlockEntity>> FIREWORKS_BOX = BLOCK_ENTITIES.register("fireworks_box",
            () -> BlockEntityType.Builder.m_155273_(FireworksBoxBlockEntity::new, RCBlocks.FIREWORKS_BOX.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
