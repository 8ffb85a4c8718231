// Stand-in for Minecraft's LootDataManager: the loot tables (and Forge's global loot modifiers) of the data packs on the classpath.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();
    private boolean loaded;

    /** A table that is not there rolls nothing, as in the game. */
    public LootTable m_278676_(ResourceLocation id) {
        load();
        return tables.getOrDefault(id, new LootTable(id, new JsonObject()));
    }

    public ObjectArrayList<ItemStack> modifyLoot(ObjectArrayList<ItemStack> loot, LootContext context) {
        load();
        for (IGlobalLootModifier modifier : modifiers) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    /** On first use reads data/<ns>/loot_tables/** and the modifiers named in data/forge/loot_modifiers/global_loot_modifiers.json. */
    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        Map<String, JsonObject> files = new HashMap<>();
        try {
            // Minecraft loads tables through the resource manager on each reload; this stub reads
            // once and only from directories, so packs inside jars are skipped.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                Path root = Path.of(url.toURI());
                try (Stream<Path> walk = Files.walk(root)) {
                    for (Path file : walk.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String name = root.relativize(file).toString().replace('\\', '/');
                        files.put(name.substring(0, name.length() - 5), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the data packs on the classpath", e);
        }
        files.forEach((name, json) -> {
            String[] parts = name.split("/", 3);
            if (parts.length == 3 && parts[1].equals("loot_tables")) {
                ResourceLocation id = new ResourceLocation(parts[0], parts[2]);
                tables.put(id, new LootTable(id, json));
            }
        });
        // Only this one list file is read and its replace field is ignored, whereas Forge merges
        // the lists of every pack.
        JsonObject list = files.get("forge/loot_modifiers/global_loot_modifiers");
        for (JsonElement entry : list == null ? List.<JsonElement>of() : list.getAsJsonArray("entries").asList()) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = files.get(id.m_135827_() + "/loot_modifiers/" + id.m_135815_());
            modifiers.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json)
                    .getOrThrow(false, error -> { }));
        }
    }
}
