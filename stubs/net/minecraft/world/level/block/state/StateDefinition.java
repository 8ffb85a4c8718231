// Stand-in for Minecraft's StateDefinition: a block's properties and every state they make.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final List<BlockState> states = new ArrayList<>();

    private StateDefinition(Block owner, List<Property<?>> properties) {
        Map<Map<Property<?>, Comparable<?>>, BlockState> table = new HashMap<>();
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>(List.of(Map.of()));
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.m_6908_()) {
                    Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            BlockState state = new BlockState(owner, Map.copyOf(combo), table);
            table.put(combo, state);
            states.add(state);
        }
    }

    @SuppressWarnings("unchecked")
    public S m_61090_() {
        return (S) states.get(0);
    }

    @SuppressWarnings("unchecked")
    public List<S> m_61056_() {
        return (List<S>) states;
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> property : added) {
                // This stub checks only for a repeated name. Minecraft also rejects a property
                // with fewer than two values, or a name with characters other than lowercase
                // letters, digits and underscore.
                if (properties.stream().anyMatch(p -> p.m_61708_().equals(property.m_61708_()))) {
                    throw new IllegalArgumentException(owner + " has property " + property.m_61708_() + " twice");
                }
                properties.add(property);
            }
            return this;
        }

        public StateDefinition<O, S> build() {
            return new StateDefinition<>(owner, List.copyOf(properties));
        }
    }
}
