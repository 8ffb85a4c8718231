// Stand-in for Minecraft's LootContext: one loot roll's parameters, random source and (Forge) the table being rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;

    public LootContext(LootParams params, RandomSource random, ResourceLocation queriedLootTableId) {
        this.params = params;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public RandomSource m_230907_() {
        return random;
    }

    public ServerLevel m_78952_() {
        return params.getLevel();
    }

    public <T> T m_78953_(LootContextParam<T> param) {
        return params.getParamOrNull(param);
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }
}
