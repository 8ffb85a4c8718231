// Stand-in for Minecraft's KeyMapping: a key whose held state the host sets.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;

    public boolean m_90857_() {
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }
}
