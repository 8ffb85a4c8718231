// Stand-in for Minecraft's EntityType: how to make an entity of a kind, its spawn category and size.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Describes an entity kind by its factory, spawn category, size and fire immunity, and registers
 * the vanilla kinds under their ids.
 */
public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    public static final EntityType<Player> PLAYER = vanilla("player", null, MobCategory.MISC, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F);
    public static final EntityType<FishingHook> FISHING_BOBBER = vanilla("fishing_bobber", null, MobCategory.MISC, 0.25F, 0.25F);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = vanilla("firework_rocket", FireworkRocketEntity::new, MobCategory.MISC, 0.25F, 0.25F);
    // Monsters of the mod's biome spawn lists; the stand-in has no classes for them, so they cannot be created.
    public static final EntityType<Mob> f_20501_ = vanilla("zombie", null, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<Mob> f_20524_ = vanilla("skeleton", null, MobCategory.MONSTER, 0.6F, 1.99F);
    public static final EntityType<Mob> f_20509_ = vanilla("phantom", null, MobCategory.MONSTER, 0.9F, 0.5F);
    public static final EntityType<Mob> f_20479_ = vanilla("spider", null, MobCategory.MONSTER, 1.4F, 0.9F);
    public static final EntityType<Mob> f_20554_ = vanilla("cave_spider", null, MobCategory.MONSTER, 0.7F, 0.5F);
    // The frozen mob of the mod's frozen_mobs tag.
    public static final EntityType<Mob> STRAY = vanilla("stray", null, MobCategory.MONSTER, 0.6F, 1.99F);

    @Nullable
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean fireImmune;

    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, @Nullable EntityFactory<T> factory, MobCategory category, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, category, width, height, false);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public MobCategory m_20674_() {
        return category;
    }

    public float m_20678_() {
        return width;
    }

    public float m_20679_() {
        return height;
    }

    public boolean m_20672_() {
        return fireImmune;
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this));
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public T m_141992_(Entity entity) {
        return entity.m_6095_() == this ? (T) entity : null;
    }

    @Override
    public Class<? extends Entity> m_142225_() {
        return Entity.class;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return "EntityType[" + id + "]";
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // Tracking range and update interval only matter to networking, which the stand-in does not have.
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /**
         * The name is ignored here; Minecraft uses it to look up the entity's data-fixer type.
         */
        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, width, height, fireImmune);
        }
    }
}
