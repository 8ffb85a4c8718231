/*
 * Runs data generation into a temp folder and checks one file of each kind it writes: language
 * files, block states, block and item models, recipes, loot tables, tags, loot modifiers, biome
 * modifiers and the worldgen registries. It then walks every file written and requires its text to
 * equal the copy at the same path in the generated resources folder. read parses a file under the
 * output folder as a JSON object.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest {

    @Test
    void theDataRunWritesEachKindOfFileFromTheProvidersAsCommitted(@TempDir Path out) throws IOException {
        TestHost.start();
        // The host must be started first so the providers find the mod's registries filled.
        StandInLauncher.runData(out);
        String ns = "ringo_terraria_core:";

        // The lang key is the effect's own description id, so renaming the effect changes the key
        // looked up.
        assertEquals("Regeneration", read(out, "assets/ringo_terraria_core/lang/en_us.json").get(RCEffects.REGENERATION.get().m_19481_()).getAsString());
        assertEquals("Регенерация", read(out, "assets/ringo_terraria_core/lang/ru_ru.json").get(RCEffects.REGENERATION.get().m_19481_()).getAsString());
        // A mature daybloom at night shows the stage1 model.
        assertEquals(ns + "block/daybloom_stage1", read(out, "assets/ringo_terraria_core/blockstates/daybloom.json")
                .getAsJsonObject("variants").getAsJsonObject("daytime=false,mature=true").get("model").getAsString());
        String planks = read(out, "assets/ringo_terraria_core/models/block/ebonwood_planks.json").getAsJsonObject("textures").get("all").getAsString();
        assertEquals(ns + "block/ebonwood_planks", planks);
        // Checked against the source tree, since the model names the texture and the working
        // directory is the project root.
        assertTrue(Files.isRegularFile(Path.of("src/main/resources/assets/ringo_terraria_core/textures/block/ebonwood_planks.png")));
        assertEquals(ns + "block/ebonwood_planks", read(out, "assets/ringo_terraria_core/models/item/ebonwood_planks.json").get("parent").getAsString());

        // The recipe lands in the minecraft data folder; one log gives 4 planks.
        JsonObject result = read(out, "data/minecraft/recipes/ebonwood_log_to_planks.json").getAsJsonObject("result");
        assertEquals(ns + "ebonwood_planks", result.get("item").getAsString());
        assertEquals(4, result.get("count").getAsInt());

        // Pools: the herb while immature, the herb when mature by day, and 1 to 3 seeds when mature by day.
        List<JsonElement> pools = read(out, "data/ringo_terraria_core/loot_tables/blocks/daybloom.json").getAsJsonArray("pools").asList();
        assertEquals(3, pools.size());
        // The third pool is the seed pool; its first entry's first condition is the block state
        // check.
        JsonObject seeds = pools.get(2).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals(ns + "daybloom_seed", seeds.get("name").getAsString());
        JsonObject when = seeds.getAsJsonArray("conditions").get(0).getAsJsonObject();
        assertEquals(ns + "daybloom", when.get("block").getAsString());
        // Both properties must be true, so seeds drop only from a mature daybloom by day.
        assertEquals(JsonParser.parseString("{\"mature\":\"true\",\"daytime\":\"true\"}"), when.get("properties"));
        assertEquals(JsonParser.parseString("{\"type\":\"minecraft:uniform\",\"min\":1.0,\"max\":3.0}"),
                seeds.getAsJsonArray("functions").get(0).getAsJsonObject().get("count"));

        // Corrupt grass broken without silk touch: the second alternative, vanilla dirt.
        JsonObject grass = read(out, "data/ringo_terraria_core/loot_tables/blocks/corrupt_grass.json").getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("children").get(1).getAsJsonObject();
        assertEquals("minecraft:dirt", grass.get("name").getAsString());

        // The evil blocks tag holds only the two sub-tags, in this order.
        assertEquals(JsonParser.parseString("[\"#" + ns + "corruption_blocks\",\"#" + ns + "crimson_blocks\"]"),
                read(out, "data/ringo_terraria_core/tags/blocks/evil_blocks.json").get("values"));
        assertEquals(JsonParser.parseString("[\"" + RCBiomes.CORRUPTION.m_135782_() + "\",\"" + RCBiomes.CRIMSON.m_135782_() + "\"]"),
                read(out, "data/ringo_terraria_core/tags/worldgen/biome/is_evil.json").get("values"));
        assertEquals(JsonParser.parseString("{\"type\":\"ringo_terraria_core:add_item\",\"conditions\":[{\"condition\":\"forge:loot_table_id\","
                        + "\"loot_table_id\":\"minecraft:chests/simple_dungeon\"}],\"item\":\"ringo_terraria_core:herb_bag\"}"),
                read(out, "data/ringo_terraria_core/loot_modifiers/herb_bag_from_simple_dungeon.json"));
        // Forge's global list names four loot modifiers.
        assertEquals(4, read(out, "data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries").size());
        JsonObject modifier = read(out, "data/ringo_terraria_core/forge/biome_modifier/daybloom_modifier.json");
        assertEquals("#" + ns + "is_daybloom", modifier.get("biomes").getAsString());
        // The namespace is cut off the feature id to find the placed feature file, which must
        // point back at the daybloom configured feature.
        String placed = modifier.getAsJsonArray("features").get(0).getAsString().substring(ns.length());
        assertEquals("ringo_terraria_core:daybloom", read(out, "data/ringo_terraria_core/worldgen/placed_feature/" + placed + ".json").get("feature").getAsString());
        assertTrue(read(out, "data/ringo_terraria_core/worldgen/configured_feature/daybloom.json").has("type"));
        assertTrue(read(out, "data/ringo_terraria_core/worldgen/biome/corruption.json").has("effects"));

        // What the run writes is what is committed in src/generated/resources, where the running mod reads it.
        Path committed = Path.of("src/generated/resources");
        try (Stream<Path> files = Files.walk(out)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                // Each written file is compared with the file at the same relative path under the
                // committed folder; a file with no committed copy makes readString throw.
                assertEquals(Files.readString(file), Files.readString(committed.resolve(out.relativize(file))), file.toString());
            }
        }
    }

    private static JsonObject read(Path out, String file) throws IOException {
        // Arrays and missing files throw here, since only a JSON object is accepted.
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }
}
