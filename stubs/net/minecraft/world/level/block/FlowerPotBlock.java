// Stand-in for Minecraft's FlowerPotBlock (Forge form): the empty pot maps plant ids to the full pots.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class FlowerPotBlock extends Block {
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> content;
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;

    /** With no empty pot this is the empty pot itself, which keeps the plant-to-pot map. */
    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.content = content;
        this.fullPots = emptyPot == null ? new HashMap<>() : Collections.emptyMap();
    }

    public void addPlant(ResourceLocation plant, Supplier<? extends Block> fullPot) {
        if (emptyPot != null) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(plant, fullPot);
    }

    public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() {
        return Collections.unmodifiableMap(fullPots);
    }

    public Block m_53560_() {
        return content.get();
    }
}
