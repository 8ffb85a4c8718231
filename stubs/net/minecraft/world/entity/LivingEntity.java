// Stand-in for Minecraft's LivingEntity: adds health, air, active effects, attributes, held and used items, posting Forge's living events.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * Adds health, breath, effects, attributes and held items to an entity, posting Forge's living
 * events at each step of harm. Unlike Minecraft, healing posts no event, and dying only posts the
 * death event.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private ItemStack useItem = ItemStack.f_41583_;
    private float health;
    public boolean f_20911_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = m_21233_();
    }

    /** Entity upkeep, then breath (lost in water, drowning below -20, regained out of it), then the active effects. */
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_()) {
            // Unlike Minecraft, the test is water at the feet block rather than at the eyes, and
            // water breathing or Respiration does not stop the loss.
            if (!m_20069_()) {
                m_20301_(Math.min(m_20146_() + 4, m_6062_()));
            } else if (m_20146_() - 1 > -20) {
                m_20301_(m_20146_() - 1);
            } else {
                m_20301_(0);
                hurt(damageSources().drown(), 2.0F);
            }
        }
        m_21217_();
    }

    /** Runs each effect's tick; an effect whose time is up is posted as expired, then taken off. */
    protected void m_21217_() {
        for (MobEffect effect : List.copyOf(activeEffects.keySet())) {
            MobEffectInstance instance = activeEffects.get(effect);
            if (instance == null || instance.m_19552_(this)) continue;
            MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
            if (activeEffects.remove(effect, instance)) effect.m_6386_(this, attributes, instance.m_19564_());
        }
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean hasEffect(MobEffect effect) {
        return m_21023_(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    /** Added is posted and the instance stored (an instant one too: only its tick acts), or merged into the one already there. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        MobEffect effect = instance.m_19544_();
        // Unlike Minecraft, no Applicable event or undead check comes first, and Added carries
        // neither the old instance nor the source.
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
        MobEffectInstance old = activeEffects.get(effect);
        if (old == null) {
            activeEffects.put(effect, instance);
            effect.m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        int oldAmplifier = old.m_19564_();
        if (!old.m_19558_(instance)) return false;
        effect.m_6386_(this, attributes, oldAmplifier);
        effect.m_6385_(this, attributes, old.m_19564_());
        return true;
    }

    /** Remove is posted first (cancelling keeps the effect), then the effect and its modifiers are taken off. */
    public boolean m_21195_(MobEffect effect) {
        // Unlike Minecraft, Remove is not posted when the effect is absent.
        if (!activeEffects.containsKey(effect) || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) return false;
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6386_(this, attributes, removed.m_19564_());
        return true;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    @Nullable
    public AttributeInstance getAttribute(Attribute attribute) {
        return m_21051_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    public double getAttributeValue(Attribute attribute) {
        return m_21133_(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float getHealth() {
        return m_21223_();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float getMaxHealth() {
        return m_21233_();
    }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public void heal(float amount) {
        m_5634_(amount);
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    /** Attack (cancellable), Hurt (amount may change), Damage (amount may change), then health drops; at 0 the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || m_213877_() || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return true;
        // Between Hurt and Damage, Minecraft reduces the amount by armour and absorption, and
        // invulnerability ticks can stop a hit earlier; none of this happens here.
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) return true;
        m_21153_(health - damage.getAmount());
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public RandomSource getRandom() {
        return m_217043_();
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
    }

    /** Gives the food's effects (each with its chance) and uses up one of the stack. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null && !level.f_46443_) {
            for (Pair<MobEffectInstance, Float> effect : food.m_38749_()) {
                if (f_19796_.m_188501_() < effect.getSecond()) m_7292_(effect.getFirst());
            }
        }
        // Unlike Minecraft, a stack that is not food shrinks too, and no eating sound plays.
        stack.m_41774_(1);
        return stack;
    }
}
