package com.eltemex.ringo_terraria_core.api.common.effect.integration;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Beneficial effect with no attribute modifiers of its own.
 */
public class WarmthEffect extends MobEffect {

    /**
     * No attribute modifiers and no tick behavior are defined here.
     */
    public WarmthEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF4500);
    }
}
