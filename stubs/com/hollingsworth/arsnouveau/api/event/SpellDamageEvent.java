// Stand-in for Ars Nouveau's SpellDamageEvent: posted when a spell deals damage; Pre lets listeners change the damage.
package com.hollingsworth.arsnouveau.api.event;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class SpellDamageEvent extends Event {
    public DamageSource damageSource;
    public LivingEntity caster;
    public LivingEntity target;
    public float damage;

    public SpellDamageEvent(DamageSource damageSource, LivingEntity caster, LivingEntity target, float damage) {
        this.damageSource = damageSource;
        this.caster = caster;
        this.target = target;
        this.damage = damage;
    }

    public static class Pre extends SpellDamageEvent {
        public Pre(DamageSource damageSource, LivingEntity caster, LivingEntity target, float damage) {
            super(damageSource, caster, target, damage);
        }
    }
}
