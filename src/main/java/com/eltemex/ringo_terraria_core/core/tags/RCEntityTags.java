/*
 * Defines three entity-type tag keys plus checks that ask whether an entity's type is in one of
 * them; the combined check covers the boss and projectile tags but not the mob tag.
 */
package com.eltemex.ringo_terraria_core.core.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class RCEntityTags {
    public static final TagKey<EntityType<?>> FROZEN_BOSSES = createTag("frozen_bosses");
    public static final TagKey<EntityType<?>> FROZEN_MOBS = createTag("frozen_mobs");
    public static final TagKey<EntityType<?>> FROZEN_PROJECTILE = createTag("frozen_projectile");

    private static TagKey<EntityType<?>> createTag(String name) {
        return TagKey.m_203882_(Registries.f_256939_,
                ResourceLocation.fromNamespaceAndPath("ringo_terraria_core", name));
    }

    /**
     * A null entity short-circuits to false before m_6095_ is called; isMob and isBossProjectile
     * use the same guard.
     */
    public static boolean isBoss(Entity entity) {
        return entity != null && entity.m_6095_().m_204039_(FROZEN_BOSSES);
    }

    public static boolean isMob(Entity entity) {
        return entity != null && entity.m_6095_().m_204039_(FROZEN_MOBS);
    }

    public static boolean isBossProjectile(Entity entity) {
        return entity != null && entity.m_6095_().m_204039_(FROZEN_PROJECTILE);
    }

    /**
     * Example: an entity only in frozen_mobs gives false here, one in frozen_projectile gives
     * true, and null gives false through both calls.
     */
    public static boolean isBossOrBossProjectile(Entity entity) {
        return isBoss(entity) || isBossProjectile(entity);
    }
}
