/*
 * Harmful blue effect that lowers Iron's Spellbooks spell power in proportion to how long the
 * effect still has to run. Because m_6584_ always returns true, m_6742_ runs on every tick. It
 * recomputes the penalty from the remaining duration and rewrites a single modifier under
 * MANA_SICKNESS_UUID. m_6386_ resets that modifier to none when the effect goes away.
 * InstantManaEffect caps the duration it builds at MAX_TICKS.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.integration;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class ManaSicknessEffect extends MobEffect {

    private static final UUID MANA_SICKNESS_UUID = UUID.fromString("a3d8e2b4-2c7a-4f5e-b1a9-fd21c95dceb4");
    /**
     * MAX_TICKS is the ceiling InstantManaEffect uses when it stacks durations; MAX_REDUCTION caps
     * the penalty, in percent.
     */
    public static final int BASE_TICKS = 100;
    public static final int MAX_TICKS = 200;
    public static final int MAX_REDUCTION = 50;

    public ManaSicknessEffect() {
        super(MobEffectCategory.HARMFUL, EffectColor.BLUE.getRGB());
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        MobEffectInstance inst = entity.m_21124_(this);
        if (inst == null) return;

        int remaining = inst.m_19557_();
        // Integer arithmetic: 200 ticks give 50%, 100 give 25%, 7 give 1 and 3 give 0. Because
        // MAX_TICKS is 200, the 50 cap is only reached at a full stack.
        int reduction = Math.min(MAX_REDUCTION, (remaining * 25) / 100);
        applyModifier(entity, reduction);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        // Removed before it runs out (milk, a command): the penalty goes with it.
        applyModifier(entity, 0);
    }

    private void applyModifier(LivingEntity entity, int percent) {
        // Looked up on every call; if the attribute is not registered, or the entity has no
        // instance of it, nothing changes.
        Attribute spellPower = ForgeRegistries.ATTRIBUTES.getValue(
                ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spell_power")
        );

        if (spellPower == null) return;

        AttributeInstance attr = entity.m_21051_(spellPower);
        if (attr == null) return;

        // Clearing the MANA_SICKNESS_UUID modifier before adding keeps at most one penalty from
        // this effect on the attribute, so each tick replaces it instead of stacking. A percent of
        // 0 leaves it cleared.
        attr.m_22120_(MANA_SICKNESS_UUID);

        if (percent > 0) {
            // The percent becomes a negative MULTIPLY_TOTAL fraction; for example, 25 becomes
            // -0.25.
            attr.m_22118_(new AttributeModifier(
                    MANA_SICKNESS_UUID,
                    "mana_sickness",
                    -percent / 100.0,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            ));
        }
    }
}
