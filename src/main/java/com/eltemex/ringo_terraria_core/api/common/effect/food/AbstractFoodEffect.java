/*
 * Abstract base that only forwards category and colour to MobEffect, giving the food effects a
 * shared supertype.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.food;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Базовый класс для еды-отчисток
 */
public abstract class AbstractFoodEffect extends MobEffect {
    
    protected AbstractFoodEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
