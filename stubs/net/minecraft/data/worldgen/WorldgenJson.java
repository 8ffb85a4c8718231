// Stand-in host's own: the worldgen data objects written as JSON in the data-pack formats.
package net.minecraft.data.worldgen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public interface WorldgenJson {
    JsonElement toJson();

    /** An object from name/value pairs; each value goes through json(Object). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], json(pairs[i + 1]));
        return o;
    }

    /** Reference holders and keys as ids, direct holders inline, tags as "#id", enums lower-case. */
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof WorldgenJson w) return w.toJson();
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Holder.Reference<?> r) return json(r.key());
        if (v instanceof Holder.Direct<?> d) return json(d.value());
        if (v instanceof HolderSet.Direct<?> s) return json(s.contents());
        if (v instanceof HolderSet.Named<?> s) return new JsonPrimitive("#" + s.key().location());
        if (v instanceof ResourceKey<?> k) return new JsonPrimitive(k.m_135782_().toString());
        if (v instanceof Block b) return json(ForgeRegistries.BLOCKS.getKey(b));
        if (v instanceof EntityType<?> t) return json(ForgeRegistries.ENTITY_TYPES.getKey(t));
        if (v instanceof BlockState s) return state(s);
        if (v instanceof ConstantInt c) return new JsonPrimitive(c.value);
        if (v instanceof UniformInt u) return obj("type", "minecraft:uniform", "value",
                obj("min_inclusive", u.min, "max_inclusive", u.max));
        if (v instanceof Enum<?> e) return new JsonPrimitive(e.name().toLowerCase(Locale.ROOT));
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** Name and Properties (sorted by name, so the output does not change between runs). */
    static JsonObject state(BlockState state) {
        JsonObject o = obj("Name", state.m_60734_());
        Map<String, String> sorted = new TreeMap<>();
        state.m_61148_().forEach((property, value) -> sorted.put(property.m_61708_(), value.toString().toLowerCase(Locale.ROOT)));
        JsonObject props = new JsonObject();
        sorted.forEach(props::addProperty);
        if (!sorted.isEmpty()) o.add("Properties", props);
        return o;
    }
}
