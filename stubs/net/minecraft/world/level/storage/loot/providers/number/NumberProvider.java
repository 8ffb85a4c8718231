// Stand-in for Minecraft's NumberProvider: a number in loot table JSON (a plain number, or an object with "type").
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;

public interface NumberProvider {
    JsonElement toJson();
}
