// Stand-in for Forge's DatapackBuiltinEntriesProvider: runs registry bootstraps and writes their entries as data-pack JSON.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        // The parent lookup is ignored here, while Forge builds the new entries on top of it.
        this.registries = registries.thenApply(parent -> datapackEntriesBuilder.build());
        this.modIds = modIds;
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registries;
    }

    /** An entry ns:x of registry minecraft:worldgen/biome goes to data/ns/worldgen/biome/x.json; of forge:biome_modifier to data/ns/forge/biome_modifier/x.json. */
    @Override
    public void run() throws IOException {
        for (Map.Entry<ResourceKey<?>, Map<ResourceKey<?>, Object>> registry : registries.join().registries().entrySet()) {
            ResourceLocation registryId = registry.getKey().m_135782_();
            String folder = registryId.m_135827_().equals("minecraft") ? registryId.m_135815_() : registryId.m_135827_() + "/" + registryId.m_135815_();
            for (Map.Entry<ResourceKey<?>, Object> entry : registry.getValue().entrySet()) {
                ResourceLocation id = entry.getKey().m_135782_();
                if (modIds.contains(id.m_135827_())) {
                    DataProvider.save(WorldgenJson.json(entry.getValue()), output.json(PackOutput.Target.DATA_PACK, folder, id));
                }
            }
        }
    }
}
