// Stand-in for Forge's InputEvent: Key is posted when a key is pressed or released.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {

    public static class Key extends InputEvent {
    }
}
