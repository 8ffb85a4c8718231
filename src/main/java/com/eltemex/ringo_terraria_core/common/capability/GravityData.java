/*
 * Holds one mutable flag, false until set, with a plain getter and setter.
 */
package com.eltemex.ringo_terraria_core.common.capability;

public class GravityData {
    private boolean isFlipped = false;

    public boolean isFlipped() {
        return isFlipped;
    }

    public void setFlipped(boolean value) {
        isFlipped = value;
    }
}
