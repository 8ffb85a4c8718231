// Stand-in for Forge's ExistingFileHelper: tells whether a resource exists in the given resource folders (e.g. src/main/resources).
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> roots;
    private final boolean enabled;

    /** With enabled false every resource counts as existing, as Forge's helper does when turned off. */
    public ExistingFileHelper(Collection<Path> roots, boolean enabled) {
        this.roots = List.copyOf(roots);
        this.enabled = enabled;
    }

    /** For example (ns:block/x, "textures", ".png") looks for assets/ns/textures/block/x.png under each root; the host ships minecraft's own. */
    public boolean exists(ResourceLocation location, String folder, String suffix) {
        String path = "assets/" + location.m_135827_() + "/" + folder + "/" + location.m_135815_() + suffix;
        return !enabled || location.m_135827_().equals("minecraft") || roots.stream().anyMatch(root -> Files.isRegularFile(root.resolve(path)));
    }
}
