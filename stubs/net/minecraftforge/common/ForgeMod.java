// Stand-in for Forge's ForgeMod: the attributes Forge adds, registered under forge: ids when this class initialises.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> SWIM_SPEED = attribute("swim_speed", 1.0, 0.0, 1024.0);
    public static final RegistryObject<Attribute> BLOCK_REACH = attribute("block_reach", 4.5, 0.0, 1024.0);
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = attribute("entity_gravity", 0.08, -8.0, 8.0);

    private static RegistryObject<Attribute> attribute(String name, double defaultValue, double min, double max) {
        ResourceLocation id = new ResourceLocation("forge", name);
        // Forge marks these attributes syncable so clients receive their values; this stub does
        // not.
        ForgeRegistries.ATTRIBUTES.register(id, new RangedAttribute("forge." + name, defaultValue, min, max));
        return RegistryObject.create(id, ForgeRegistries.Keys.ATTRIBUTES);
    }
}
