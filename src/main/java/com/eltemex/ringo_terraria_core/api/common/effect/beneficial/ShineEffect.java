/*
 * Beneficial effect with no attribute modifiers and no overridden behavior.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShineEffect extends MobEffect {

    public ShineEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFFFFF);
    }

}
