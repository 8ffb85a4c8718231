/*
 * A global loot modifier that appends one fixed item to generated loot. Forge builds it from JSON
 * through CODEC, which reads the shared conditions via codecStart and the item from the "item"
 * field, and codec() hands that same codec back when the modifier is serialised.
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

/**
 * Adds one stack of a single item every time its conditions pass. The list passed in is modified
 * in place and returned.
 */
public class AddItemModifier extends LootModifier {
    /**
     * Memoized, so the codec is built on the first get() rather than when the class loads. The
     * item is written and read as its id in ForgeRegistries.ITEMS.
     */
    public static final Supplier<Codec<AddItemModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(
                            ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .apply(inst, AddItemModifier::new)));

    private final Item item;

    public AddItemModifier(LootItemCondition[] conditions, Item item) {
        super(conditions);
        this.item = item;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // new ItemStack(item) has a count of 1, so each pass adds exactly one item. Forge's
        // LootModifier.apply calls doApply only after all the conditions pass.
        generatedLoot.add(new ItemStack(item));
        return generatedLoot;
    }

    /**
     * Must be the codec registered for this modifier type, or Forge cannot serialise the modifier.
     */
    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
