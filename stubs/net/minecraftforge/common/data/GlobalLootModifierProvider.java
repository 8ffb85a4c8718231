// Stand-in for Forge's GlobalLootModifierProvider: writes data/<modid>/loot_modifiers/<name>.json and the forge list of them.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, String modid) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void start();

    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        toSerialize.put(modifier, instance);
    }

    /** Each modifier is written with its codec; the list at data/forge/loot_modifiers/global_loot_modifiers.json names them all. */
    @Override
    public void run() throws IOException {
        // Forge's run takes a CachedOutput and returns a CompletableFuture, but this one saves
        // each file directly.
        toSerialize.clear();
        start();
        JsonArray entries = new JsonArray();
        for (Map.Entry<String, IGlobalLootModifier> modifier : toSerialize.entrySet()) {
            ResourceLocation id = new ResourceLocation(modid, modifier.getKey());
            DataProvider.save(IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, modifier.getValue()).getOrThrow(false, error -> { }),
                    output.json(PackOutput.Target.DATA_PACK, "loot_modifiers", id));
            entries.add(id.toString());
        }
        JsonObject list = new JsonObject();
        // This is always false here, whereas Forge's provider writes true once replacing() has
        // been called.
        list.addProperty("replace", false);
        list.add("entries", entries);
        DataProvider.save(list, output.json(PackOutput.Target.DATA_PACK, "loot_modifiers", new ResourceLocation("forge", "global_loot_modifiers")));
    }
}
