// Stand-in for attributeslib's and skilltree's attributes: only those the mod looks up by id, registered when their mod counts as loaded.
package net.minecraftforge.fml.loading;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public final class OtherModAttributes {
    private OtherModAttributes() {}

    /** Registers each loaded mod's attributes; players get them. */
    public static void register() {
        if (ModList.get().isLoaded("attributeslib")) {
            attribute("attributeslib", "crit_chance", 0.0);
            attribute("attributeslib", "crit_damage", 1.0);
            attribute("attributeslib", "arrow_damage", 1.0);
            attribute("attributeslib", "arrow_velocity", 1.0);
            attribute("attributeslib", "mining_speed", 1.0);
        }
        if (ModList.get().isLoaded("skilltree")) {
            attribute("skilltree", "stealth", 0.0);
        }
    }

    private static void attribute(String modId, String name, double defaultValue) {
        Attribute attribute = new RangedAttribute("attribute." + modId + "." + name, defaultValue, 0.0, 1024.0).m_22084_(true);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(modId, name), attribute);
        DefaultAttributes.getSupplier(EntityType.PLAYER).add(attribute);
    }
}
