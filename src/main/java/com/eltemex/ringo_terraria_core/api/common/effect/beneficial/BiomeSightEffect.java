/*
 * Beneficial effect with no attribute entries and no overrides; it only sets its category and the
 * EffectColor.BIOME_SIGHT colour.
 */
package com.eltemex.ringo_terraria_core.api.common.effect.beneficial;

import com.eltemex.ringo_terraria_core.api.util.EffectColor;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BiomeSightEffect extends MobEffect {

    public BiomeSightEffect() {
        super(MobEffectCategory.BENEFICIAL, EffectColor.BIOME_SIGHT.getRGB());
    }
}
