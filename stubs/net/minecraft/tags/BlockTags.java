// Stand-in for Minecraft's BlockTags: the vanilla block tags used (contents come from loaded tag data).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = create("logs");
    public static final TagKey<Block> f_13035_ = create("leaves");
    public static final TagKey<Block> f_13047_ = create("ice");
    public static final TagKey<Block> f_198156_ = create("base_stone_overworld");
    public static final TagKey<Block> f_13076_ = create("fire");
    public static final TagKey<Block> f_13087_ = create("campfires");
    public static final TagKey<Block> DIRT = create("dirt");

    private BlockTags() {}

    private static TagKey<Block> create(String name) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft", name));
    }
}
