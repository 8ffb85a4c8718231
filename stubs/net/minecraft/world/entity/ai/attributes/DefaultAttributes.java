// Stand-in for Minecraft's DefaultAttributes: the attribute set each living entity type starts with; EntityAttributeModificationEvent adds to it.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.ForgeMod;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    /** The living set every type starts with: the vanilla and Forge attributes the mod reads. */
    public static synchronized AttributeSupplier getSupplier(EntityType<?> type) {
        return SUPPLIERS.computeIfAbsent(type, t -> new AttributeSupplier()
                .add(Attributes.f_22276_).add(Attributes.f_22277_).add(Attributes.f_22279_, t == EntityType.PLAYER ? 0.1 : 0.7)
                .add(Attributes.f_22281_, t == EntityType.PLAYER ? 1.0 : 2.0).add(Attributes.f_22282_).add(Attributes.f_22283_)
                .add(Attributes.f_22284_).add(Attributes.f_22286_)
                .add(ForgeMod.ENTITY_GRAVITY.get()).add(ForgeMod.BLOCK_REACH.get()).add(ForgeMod.SWIM_SPEED.get()));
    }
}
