package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Adds no attribute modifiers; the glow and team colours it gives live in the client mixins.
 */
public class HunterEffect extends MobEffect {

    public HunterEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.HUNTER.getRGB());
    }
}
