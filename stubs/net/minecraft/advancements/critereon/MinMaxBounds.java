// Stand-in for Minecraft's MinMaxBounds: a number range in predicate JSON.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

public class MinMaxBounds {
    public static final class Ints {
        private final JsonObject json = new JsonObject();

        public static Ints m_55386_(int min) {
            Ints bounds = new Ints();
            bounds.json.addProperty("min", min);
            return bounds;
        }

        public JsonObject toJson() {
            return json.deepCopy();
        }
    }
}
