/*
 * Checks the mod's global loot modifiers. The generated chest modifiers must add one herb bag to
 * four vanilla chest tables and nothing to the igloo chest. AddRandomCountItemModifier must add an
 * item with a count in its range at its chance. BiomeFishingModifier must add its item only for an
 * entity in a biome of its tag on a level that is not client-side. Each modifier is first
 * round-tripped through IGlobalLootModifier.DIRECT_CODEC by decoded, so the codec is tested too.
 */
package com.eltemex.ringo_terraria_core.api.common.loot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.worldgen.biome.RCBiomes;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;
import com.eltemex.ringo_terraria_core.core.tags.RCBiomeTags;
import com.mojang.serialization.JsonOps;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import org.junit.jupiter.api.Test;

class LootModifiersTest {
    /**
     * Loot table id the hand-built contexts are created with.
     */
    private static final ResourceLocation FISHING = new ResourceLocation("gameplay/fishing");

    @Test
    void theGeneratedChestModifiersAddOneHerbBagToTheirChestsOnly() {
        ServerLevel level = TestHost.overworld();
        for (String table : List.of("chests/abandoned_mineshaft", "chests/jungle_temple", "chests/desert_pyramid", "chests/simple_dungeon", "chests/igloo_chest")) {
            List<ItemStack> loot = level.m_7654_().m_278653_().m_278676_(new ResourceLocation(table))
                    .m_287195_(new LootParams.Builder(level).m_287235_(LootContextParamSets.f_81416_));
            // Each table must yield exactly one stack, except the igloo chest, which yields none,
            // and every stack must be the herb bag.
            assertEquals(table.endsWith("igloo_chest") ? 0 : 1, loot.size(), table);
            loot.forEach(stack -> assertSame(RCItems.HERB_BAG.get(), stack.m_41720_()));
        }
    }

    @Test
    void randomCountItemAddsACountInItsRangeAtItsChance() {
        LootContext context = context(TestHost.overworld(), null);
        // Range 2 to 4 with chance 0.25: over 400 rolls about 100 additions are expected, and the
        // bounds of 60 to 140 leave room for chance.
        IGlobalLootModifier modifier = decoded(new AddRandomCountItemModifier(new LootItemCondition[0], Items.f_42398_, 2, 4, 0.25F));
        Set<Integer> counts = new HashSet<>();
        int added = 0;
        for (int i = 0; i < 400; i++) {
            for (ItemStack stack : modifier.apply(new ObjectArrayList<>(), context)) {
                assertSame(Items.f_42398_, stack.m_41720_());
                counts.add(stack.m_41613_());
                added++;
            }
        }
        // All three counts must occur, which shows that both ends of the range can be rolled.
        assertEquals(Set.of(2, 3, 4), counts);
        assertTrue(added > 60 && added < 140, "added " + added + " times of 400");
    }

    @Test
    void biomeFishingAddsItsItemForAPlayerInABiomeOfItsTagAtItsChanceOnTheServer() {
        ServerLevel level = TestHost.overworld();
        ServerPlayer player = TestHost.player(level, 0, 64, 0);
        // The biome cell holding the player is set to CORRUPTION, which the chance-1 modifier must
        // treat as part of IS_EVIL.
        level.biomes.put(Level.biomeCell(player.m_20183_()), Holder.Reference.of(RCBiomes.CORRUPTION));
        IGlobalLootModifier sure = decoded(new BiomeFishingModifier(new LootItemCondition[0], Items.f_42398_, 1.0F, RCBiomeTags.IS_EVIL));
        IGlobalLootModifier never = decoded(new BiomeFishingModifier(new LootItemCondition[0], Items.f_42398_, 0.0F, RCBiomeTags.IS_EVIL));

        // Chance 1 adds every time and chance 0 never adds; a FishingHook owned by the player also
        // counts, while a context with no entity, or a player at x 100 outside the changed cell,
        // gets nothing.
        assertEquals(1, sure.apply(new ObjectArrayList<>(), context(level, player)).size());
        assertEquals(0, never.apply(new ObjectArrayList<>(), context(level, player)).size());
        assertEquals(1, sure.apply(new ObjectArrayList<>(), context(level, new FishingHook(player, level, 0, 0))).size());
        assertEquals(0, sure.apply(new ObjectArrayList<>(), context(level, null)).size());
        ServerPlayer elsewhere = TestHost.player(level, 100, 64, 0);
        assertEquals(0, sure.apply(new ObjectArrayList<>(), context(level, elsewhere)).size());
        // This level's m_5776_ is overridden to return true, and it gets nothing even with the
        // same biomes copied in.
        ServerLevel client = new ServerLevel(new MinecraftServer(), Level.f_46428_) {
            @Override
            public boolean m_5776_() {
                return true;
            }
        };
        client.biomes.putAll(level.biomes);
        assertEquals(0, sure.apply(new ObjectArrayList<>(), context(client, player)).size());
    }

    /** The modifier as the host reads it from its file: encoded and decoded through its codec. */
    private static IGlobalLootModifier decoded(IGlobalLootModifier modifier) {
        // Encodes to JSON and parses it back; getOrThrow(false, ...) throws if either step fails,
        // so a codec that drops or misreads a field shows up as an error or a changed result.
        return IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, modifier)
                .flatMap(json -> IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json)).getOrThrow(false, error -> { });
    }

    /**
     * Builds a fishing context on the level, with the entity set under LootContextParams.f_81455_
     * only when it is not null, and a random seeded with 8.
     */
    private static LootContext context(ServerLevel level, Entity player) {
        LootParams.Builder params = new LootParams.Builder(level);
        if (player != null) {
            params.m_287286_(LootContextParams.f_81455_, player);
        }
        return new LootContext(params.m_287235_(LootContextParamSets.f_81416_), RandomSource.m_216335_(8L), FISHING);
    }
}
