// Stand-in for Minecraft's ApplyExplosionDecay: an explosion thins out the dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public class ApplyExplosionDecay {
    public static LootItemFunction.Builder m_80037_() {
        return LootItemFunction.of("minecraft:explosion_decay", new JsonObject());
    }
}
