// Stand-in for Forge's LanguageProvider: collects translations and writes assets/<modid>/lang/<locale>.json.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run() throws IOException {
        data.clear();
        addTranslations();
        // Written even when no translation was added, while Forge skips the file when the map is
        // empty.
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        DataProvider.save(json, output.json(PackOutput.Target.RESOURCE_PACK, "lang", new ResourceLocation(modid, locale)));
    }

    public void addBlock(Supplier<? extends Block> key, String name) {
        add(key.get().m_7705_(), name);
    }

    public void addItem(Supplier<? extends Item> key, String name) {
        add(key.get().m_5524_(), name);
    }

    /** A key may be given only once. */
    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }
}
