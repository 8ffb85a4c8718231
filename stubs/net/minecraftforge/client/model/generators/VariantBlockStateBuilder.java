// Stand-in for Forge's VariantBlockStateBuilder: a blockstate file of variants ("prop=value,..." -> model choices).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VariantBlockStateBuilder {
    private final Block block;
    private final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block block) {
        this.block = block;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : block.m_49965_().m_61056_()) {
            variants.put(variantKey(state), mapper.apply(state));
        }
        return this;
    }

    /** One variant ("") that covers every state of the block. */
    VariantBlockStateBuilder allStates(ConfiguredModel... models) {
        variants.put("", models);
        return this;
    }

    private static String variantKey(BlockState state) {
        return state.m_61148_().entrySet().stream()
                .map(e -> e.getKey().m_61708_() + "=" + e.getValue().toString().toLowerCase(Locale.ROOT))
                .sorted(Comparator.naturalOrder())
                .collect(Collectors.joining(","));
    }

    /**
     * Unlike Forge, which throws when the variants do not cover every state of the block, this
     * writes whatever variants were set.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        variants.forEach((key, models) -> {
            if (models.length == 1) {
                json.add(key, models[0].toJson());
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : models) {
                    array.add(model.toJson());
                }
                json.add(key, array);
            }
        });
        JsonObject root = new JsonObject();
        root.add("variants", json);
        return root;
    }
}
