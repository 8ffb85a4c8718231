// Stand-in for Minecraft's InventoryChangeTrigger: "the player has one of these items".
package net.minecraft.advancements.critereon;

import java.util.List;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public record TriggerInstance(List<ItemLike> items) implements CriterionTriggerInstance {
    }
}
