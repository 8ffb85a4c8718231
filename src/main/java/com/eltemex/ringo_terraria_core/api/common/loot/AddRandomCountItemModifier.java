/*
 * Adds one stack of a configured item to generated loot with a configured probability, using a
 * count that starts at min and is offset by a draw whose bound is max - min + 1. The memoized
 * CODEC reads item, min, max and chance next to the inherited conditions and hands them to the
 * constructor, and codec() returns that same instance so Forge can serialize the modifier.
 */
package com.eltemex.ringo_terraria_core.api.common.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class AddRandomCountItemModifier extends LootModifier {
    /**
     * The .and fields must stay in the constructor's parameter order after the conditions, because
     * apply passes them positionally to AddRandomCountItemModifier::new.
     */
    public static final Supplier<Codec<AddRandomCountItemModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(
                            ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .and(Codec.INT.fieldOf("min").forGetter(m -> m.min))
                    .and(Codec.INT.fieldOf("max").forGetter(m -> m.max))
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .apply(inst, AddRandomCountItemModifier::new)));

    private final Item item;
    private final int min;
    private final int max;
    private final float chance;

    public AddRandomCountItemModifier(LootItemCondition[] conditions,
                                      Item item, int min, int max, float chance) {
        super(conditions);
        this.item = item;
        this.min = min;
        this.max = max;
        this.chance = chance;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Nothing is added, and the list comes back unchanged, when the m_188501_ result is not
        // below chance.
        if (context.m_230907_().m_188501_() < chance) {
            // For min 2 and max 5 the bound passed to m_188503_ is 4, and count is 2 plus that
            // draw; max below min makes the bound zero or negative.
            int count = min + context.m_230907_().m_188503_(max - min + 1);
            generatedLoot.add(new ItemStack(item, count));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
