// Stand-in for Minecraft's LevelRenderer: records the sections marked for a rebuild.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {
    public final List<Section> dirtySections = new ArrayList<>();

    public record Section(int x, int y, int z) {}

    public void m_109770_(int sectionX, int sectionY, int sectionZ) {
        dirtySections.add(new Section(sectionX, sectionY, sectionZ));
    }
}
