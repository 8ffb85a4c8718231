// Stand-in for Minecraft's CollisionContext: who a shape is asked for; the stand-in carries nothing.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return new CollisionContext() {};
    }
}
