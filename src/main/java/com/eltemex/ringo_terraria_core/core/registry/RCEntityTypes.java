/*
 * Declares two entity types, heart and return_portal, on a deferred register. Their builder chains
 * run only when Forge fires the entity type registry event. register must be called with the mod
 * event bus for either type to exist.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;
import com.eltemex.ringo_terraria_core.common.entity.ReturnPortalEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ringo_terraria_core");

    /**
     * The builder chain runs inside the supplier, so its settings are fixed at registration time.
     * The string given to the final m_20712_ call matches the registry name heart.
     */
    public static final RegistryObject<EntityType<HeartEntity>> HEART = ENTITY_TYPES.register("heart",
            () -> EntityType.Builder.<HeartEntity>m_20704_(HeartEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(6)
                    .m_20717_(20)
                    .m_20712_("heart"));

    /**
     * Built the same way as heart, but with different numbers and with one extra m_20719_ call
     * that the heart type does not make.
     */
    public static final RegistryObject<EntityType<ReturnPortalEntity>> RETURN_PORTAL = ENTITY_TYPES.register("return_portal",
            () -> EntityType.Builder.<ReturnPortalEntity>m_20704_(ReturnPortalEntity::new, MobCategory.MISC)
                    .m_20699_(1.875F, 2.625F)
                    .m_20702_(10)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20712_("return_portal")
    );

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
