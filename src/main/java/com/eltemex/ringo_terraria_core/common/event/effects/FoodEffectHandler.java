/*
 * When an effect that is an AbstractFoodEffect is added to an entity, each other effect in
 * FOOD_EFFECTS that the entity holds is passed to m_21195_, leaving the newly added one as the
 * only listed effect.
 */
package com.eltemex.ringo_terraria_core.common.event.effects;

import com.eltemex.ringo_terraria_core.api.common.effect.food.AbstractFoodEffect;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;

import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

// 互斥进食buff
@Mod.EventBusSubscriber(modid = "ringo_terraria_core")
public class FoodEffectHandler {

    /**
     * An AbstractFoodEffect not in this list still triggers the sweep but is never swept itself.
     */
    private static final List<RegistryObject<MobEffect>> FOOD_EFFECTS = List.of(
            RCEffects.WELL_FED,
            RCEffects.PLENTY_SATISFIED,
            RCEffects.EXQUISITELY_STUFFED
    );

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        MobEffect added = event.getEffectInstance().m_19544_();

        if (!(added instanceof AbstractFoodEffect)) return;

        for (RegistryObject<MobEffect> reg : FOOD_EFFECTS) {
            MobEffect effect = reg.get();
            // Identity comparison skips the effect being added, so adding the same food effect
            // again leaves it in place.
            if (effect != added && event.getEntity().m_21023_(effect)) {
                event.getEntity().m_21195_(effect);
            }
        }
    }
}
