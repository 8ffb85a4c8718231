// Stand-in for Forge's ForgeRegistries: the game's registries, one per registry key, made on first use.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    /** In creation order, which is the order the loader fires RegisterEvents in (blocks, items, attributes, effects, ...;
     * the mod's effects read its attributes when they are made). */
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    /**
     * Starts empty, even of its default air entry, so an unknown id gives null until minecraft:air
     * is registered; in Forge the vanilla entries are already present.
     */
    public static final IForgeRegistry<Block> BLOCKS = make(Keys.BLOCKS, "air");
    public static final IForgeRegistry<Item> ITEMS = make(Keys.ITEMS, "air");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = registry(Keys.ATTRIBUTES);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = registry(Keys.MOB_EFFECTS);
    /**
     * Made without a default, so an unknown id gives null here, unlike Forge, where this registry
     * answers with minecraft:pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = registry(Keys.ENTITY_TYPES);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = registry(Keys.SOUND_EVENTS);
    /**
     * Also made without a default, unlike Forge, where an unknown potion id gives minecraft:empty.
     */
    public static final IForgeRegistry<Potion> POTIONS = registry(Keys.POTIONS);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = registry(Keys.ENCHANTMENTS);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = registry(Keys.BLOCK_ENTITY_TYPES);

    private static <T> ForgeRegistry<T> make(ResourceKey<? extends Registry<T>> key, String defaultPath) {
        return registry(key, defaultPath == null ? null : new ResourceLocation("minecraft", defaultPath));
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> ForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        return (ForgeRegistry<T>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<T>>) key, defaultId));
    }

    /** The registry for any registry key (vanilla or modded), made empty on first use. */
    public static <T> ForgeRegistry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return registry(key, null);
    }

    public static synchronized Collection<ForgeRegistry<?>> all() {
        return new ArrayList<>(REGISTRIES.values());
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.m_135788_(new ResourceLocation("block"));
        public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.m_135788_(new ResourceLocation("item"));
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = ResourceKey.m_135788_(new ResourceLocation("mob_effect"));
        public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = ResourceKey.m_135788_(new ResourceLocation("attribute"));
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = ResourceKey.m_135788_(new ResourceLocation("entity_type"));
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = ResourceKey.m_135788_(new ResourceLocation("sound_event"));
        public static final ResourceKey<Registry<Potion>> POTIONS = ResourceKey.m_135788_(new ResourceLocation("potion"));
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = ResourceKey.m_135788_(new ResourceLocation("enchantment"));
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = ResourceKey.m_135788_(new ResourceLocation("block_entity_type"));
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier"));
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
