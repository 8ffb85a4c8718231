/*
 * Adds one item to fishing loot when the player behind the loot roll stands in a biome of a
 * configured tag and a chance roll passes. CODEC maps the item, chance and biomeTag fields plus
 * the inherited conditions onto the constructor. On each roll, doApply reads the level, the
 * f_81455_ entity and the m_230907_ value from the LootContext. Every check on the player path is
 * logged at info level before the chance is tested.
 */
package com.eltemex.ringo_terraria_core.api.common.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds a single item only when a Player is the context's f_81455_ value or owns that fishing hook,
 * that player's biome is in biomeTag, and the chance roll passes. Any other case returns the loot unchanged.
 */
public class BiomeFishingModifier extends LootModifier {
    private static final Logger log = LoggerFactory.getLogger(BiomeFishingModifier.class);
    public static final Supplier<Codec<BiomeFishingModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(
                            ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .and(TagKey.m_203877_(Registries.f_256952_).fieldOf("biomeTag").forGetter(m -> m.biomeTag))
                    .apply(inst, BiomeFishingModifier::new)));

    private final Item item;
    private final float chance;
    private final TagKey<Biome> biomeTag;

    public BiomeFishingModifier(LootItemCondition[] conditions, Item item, float chance, TagKey<Biome> biomeTag) {
        super(conditions);
        this.item = item;
        this.chance = chance;
        this.biomeTag = biomeTag;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Returns the list untouched whenever m_5776_ on the context's level is true, so neither
        // logging nor a roll happens in that case.
        if (context.m_78952_().m_5776_()) return generatedLoot;

        Entity entity = context.m_78953_(LootContextParams.f_81455_);
        // A FishingHook is swapped for its m_37168_ result before the Player test, so both a hook
        // whose m_37168_ result is a Player and a Player passed directly qualify; a null entity
        // fails instanceof and skips everything.
        if ((entity instanceof FishingHook hook ? hook.m_37168_() : entity) instanceof Player player) {
            Holder<Biome> biome = context.m_78952_().m_204166_(player.m_20183_());
            // biomeId feeds only the log message and is null when the holder's m_203543_ Optional
            // is empty.
            ResourceLocation biomeId = biome.m_203543_().map(ResourceKey::m_135782_).orElse(null);

            log.info("Checking {} in biome {}: {}",
                    ForgeRegistries.ITEMS.getKey(item),
                    biomeId,
                    biome.m_203656_(biomeTag) ? "VALID" : "INVALID");

            // Because && short-circuits, m_188501_ is only called for biomes in the tag, so no
            // random value is drawn for other biomes.
            if (biome.m_203656_(biomeTag) && context.m_230907_().m_188501_() < chance) {
                // Exactly one item per passing roll, using the single-argument ItemStack
                // constructor's default stack size.
                generatedLoot.add(new ItemStack(item));
                log.info("Added {} to loot", item);
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
