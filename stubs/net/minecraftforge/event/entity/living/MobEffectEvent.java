// Stand-in for Forge's MobEffectEvent: posted when an effect is added to, removed from or expires on a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    private final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity entity, MobEffectInstance effectInstance) {
        super(entity);
        this.effectInstance = effectInstance;
    }

    public MobEffectInstance getEffectInstance() {
        return effectInstance;
    }

    public static class Added extends MobEffectEvent {
        public Added(LivingEntity entity, MobEffectInstance newEffect) {
            super(entity, newEffect);
        }
    }

    /** Posted before the effect is taken off (its instance is null when the entity does not have it); cancelling keeps it. */
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity entity, MobEffect effect) {
            super(entity, entity.m_21124_(effect));
        }
    }

    public static class Expired extends MobEffectEvent {
        public Expired(LivingEntity entity, MobEffectInstance effectInstance) {
            super(entity, effectInstance);
        }
    }
}
