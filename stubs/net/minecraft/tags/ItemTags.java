// Stand-in for Minecraft's ItemTags: the vanilla item tags used and Forge's tag factory.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> f_144323_ = create(new ResourceLocation("minecraft", "cluster_max_harvestables"));

    private ItemTags() {}

    public static TagKey<Item> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.ITEM, id);
    }
}
