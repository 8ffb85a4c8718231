// Stand-in for Minecraft's DamageSources: makes damage sources of the vanilla damage types.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Makes a new source on each call, while Minecraft keeps one instance each for generic,
     * on_fire and drown.
     */
    private static DamageSource source(String type, @Nullable Entity direct, @Nullable Entity causing) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation(type));
        return new DamageSource(Holder.Reference.of(key).bind(new DamageType(type)), direct, causing);
    }

    public DamageSource generic() {
        return source("generic", null, null);
    }

    public DamageSource onFire() {
        return source("on_fire", null, null);
    }

    public DamageSource drown() {
        return source("drown", null, null);
    }

    public DamageSource playerAttack(Player player) {
        return source("player_attack", player, player);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source("mob_attack", mob, mob);
    }

    public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
        return source("arrow", arrow, owner);
    }

    public DamageSource thorns(Entity entity) {
        return source("thorns", entity, entity);
    }
}
