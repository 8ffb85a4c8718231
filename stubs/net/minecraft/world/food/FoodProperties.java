// Stand-in for Minecraft's FoodProperties: what eating an item does; here whether it can always be eaten and the effects it gives.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.minecraft.world.effect.MobEffectInstance;

public class FoodProperties {
    private final boolean canAlwaysEat;
    private final List<Pair<Supplier<MobEffectInstance>, Float>> effects;

    private FoodProperties(boolean canAlwaysEat, List<Pair<Supplier<MobEffectInstance>, Float>> effects) {
        this.canAlwaysEat = canAlwaysEat;
        this.effects = effects;
    }

    public boolean m_38747_() {
        return canAlwaysEat;
    }

    /** Each effect (a fresh instance) with the chance it is given. */
    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects.stream().map(p -> Pair.of(p.getFirst().get(), p.getSecond())).toList();
    }

    public static class Builder {
        private boolean canAlwaysEat;
        private final List<Pair<Supplier<MobEffectInstance>, Float>> effects = new ArrayList<>();

        public Builder m_38765_() {
            canAlwaysEat = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(Pair.of(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() {
            return new FoodProperties(canAlwaysEat, List.copyOf(effects));
        }
    }
}
