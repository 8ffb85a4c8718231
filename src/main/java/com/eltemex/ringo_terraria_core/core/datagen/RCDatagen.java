/*
 * Registers the mod's data providers when Forge fires GatherDataEvent on the mod event bus. Client
 * output (block states, item models, English and Russian language files) is added only when the
 * run includes client data, and server output (recipes, loot tables, tags, loot modifiers,
 * worldgen and biome tags) only when it includes server data. Some server providers depend on
 * others: item tags take a value from the block tag generator, and biome tags use the registry
 * lookup exposed by the worldgen provider.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.core.datagen.lang.RCEnglishLangProvider;
import com.eltemex.ringo_terraria_core.core.datagen.lang.RCRussianLangProvider;
import com.eltemex.ringo_terraria_core.core.datagen.tags.RCBiomeTagsProvider;
import com.eltemex.ringo_terraria_core.core.datagen.tags.RCBlockTagGenerator;
import com.eltemex.ringo_terraria_core.core.datagen.tags.RCItemTagGenerator;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RCDatagen {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> provider = event.getLookupProvider();

        if (event.includeClient()) {
            addClientProviders(generator, packOutput, existingFileHelper);
        }

        if (event.includeServer()) {
            addServerProviders(generator, packOutput, provider, existingFileHelper);
        }
    }

    private static void addClientProviders(DataGenerator generator, PackOutput packOutput, ExistingFileHelper existingFileHelper) {
        // The true flag makes each provider run whenever its group is selected.
        generator.addProvider(true, new RCBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(true, new RCItemModelProvider(packOutput, existingFileHelper));
        generator.addProvider(true, new RCEnglishLangProvider(packOutput));
        generator.addProvider(true, new RCRussianLangProvider(packOutput));
    }

    private static void addServerProviders(DataGenerator generator, PackOutput packOutput, CompletableFuture<HolderLookup.Provider> provider, ExistingFileHelper existingFileHelper) {
        generator.addProvider(true, new RCRecipeProvider(packOutput));
        generator.addProvider(true, RCLootTableProvider.create(packOutput));

        // addProvider returns the provider it was given, so the block tag generator can be kept
        // and passed into the item tag generator.
        RCBlockTagGenerator blockTagGenerator = generator.addProvider(true, new RCBlockTagGenerator(packOutput, provider, existingFileHelper));
        generator.addProvider(true, new RCItemTagGenerator(packOutput, provider, blockTagGenerator.m_274426_(), existingFileHelper));

        generator.addProvider(true, new RCGlobalLootModifiersProvider(packOutput));
        RCWorldGenProvider worldGenProvider = new RCWorldGenProvider(packOutput, provider);
        // The registry lookup is taken from the worldgen provider and given to the biome tags
        // provider instead of the event's lookup provider.
        CompletableFuture<HolderLookup.Provider> registryProvider = worldGenProvider.getRegistryProvider();
        generator.addProvider(true, worldGenProvider);
        generator.addProvider(true, new RCBiomeTagsProvider(packOutput, registryProvider, existingFileHelper));
    }
}
