// Stand-in for Forge's ModList: answers which mods are loaded from a set the stand-in loader sets.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /** Mods the loader itself constructed; always counted. */
    private static final Set<String> OWN = ConcurrentHashMap.newKeySet();
    private static volatile Set<String> others = Set.of();

    public static ModList get() {
        return INSTANCE;
    }

    /** Sets which other mods count as loaded. */
    public static void setLoaded(Collection<String> modIds) {
        others = Set.copyOf(modIds);
    }

    public static void addOwn(String modId) {
        OWN.add(modId);
    }

    public boolean isLoaded(String modId) {
        return OWN.contains(modId) || others.contains(modId);
    }
}
